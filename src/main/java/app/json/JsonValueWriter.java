/*
 * Turns a value tree into JSON by recursion in add, and encoders get this writer back to write
 * nested parts. Built-in types are tested first, so an encoder registered for a Map, Collection,
 * Number or String class is never used. finish must be called to flush the output.
 */
package app.json;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

/**
 * Writes a value as JSON: null, strings, numbers and booleans as they are, maps as objects, collections and arrays as
 * arrays; other objects through the encoder registered for their class, else the fallback, else their text.
 */
public final class JsonValueWriter {
    public final JsonWriter jsonWriter;
    /**
     * Lookup is by exact getClass(), so a subclass with no entry of its own falls through to the
     * next branch.
     */
    private final Map<Class<?>, EncoderConfig.ValueEncoder> objectEncoders;
    private final Map<Class<?>, EncoderConfig.ValueEncoder> valueEncoders;
    private final EncoderConfig.ValueEncoder fallbackEncoder;
    /**
     * Only map entries are skipped; a null in an array or a top-level null still writes null.
     */
    private final boolean ignoreNullValues;

    /**
     * The maps may be null, since add checks them. A fallback that is not a ValueEncoder fails
     * with ClassCastException here.
     */
    public JsonValueWriter(Writer writer, Map objectEncoders, Map valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = (EncoderConfig.ValueEncoder) fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    public JsonValueWriter add(Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
        } else if (value instanceof Number) {
            jsonWriter.value((Number) value);
        } else if (value instanceof Boolean) {
            jsonWriter.value((Boolean) value);
        } else if (value instanceof CharSequence) {
            jsonWriter.value(value.toString());
        } else if (value instanceof Map) {
            jsonWriter.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (entry.getValue() == null && ignoreNullValues) {
                    continue;
                }
                // Keys go through String.valueOf, so Integer key 3 becomes "3" and a null key
                // becomes "null".
                jsonWriter.name(String.valueOf(entry.getKey()));
                add(entry.getValue());
            }
            jsonWriter.endObject();
        } else if (value instanceof Collection || value instanceof Object[]) {
            jsonWriter.beginArray();
            // Only reference arrays match Object[], so an int[] skips this branch and reaches the
            // encoders, the fallback or toString.
            for (Object item : value instanceof Collection ? ((Collection<?>) value).toArray() : (Object[]) value) {
                add(item);
            }
            jsonWriter.endArray();
        } else if (objectEncoders != null && objectEncoders.get(value.getClass()) != null) {
            objectEncoders.get(value.getClass()).encode(value, this);
        } else if (valueEncoders != null && valueEncoders.get(value.getClass()) != null) {
            valueEncoders.get(value.getClass()).encode(value, this);
        } else if (fallbackEncoder != null) {
            fallbackEncoder.encode(value, this);
        } else {
            jsonWriter.value(value.toString());
        }
        return this;
    }

    public void finish() throws IOException {
        // Flushes but does not close the underlying Writer.
        jsonWriter.flush();
    }
}
