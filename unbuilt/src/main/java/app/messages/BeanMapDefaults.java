/*
 * Shared STRING-to-INT32 map-entry descriptor that Bean uses to parse, size and write each field-2
 * items entry.
 */
package app.messages;

import com.google.protobuf.WireFormat;

public abstract class BeanMapDefaults {
    public static final com.google.protobuf.MapEntryLite entryDefaults =
            new com.google.protobuf.MapEntryLite(
                    WireFormat.FieldType.STRING,
                    WireFormat.FieldType.INT32,
                    0);
}
