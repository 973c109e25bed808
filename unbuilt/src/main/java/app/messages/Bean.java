/*
 * Implements a lite protobuf message holding an int count (field 1), a string-to-int map of items
 * (field 2) and a string label (field 3). The runtime drives it through dynamicMethod, which
 * dispatches on MethodToInvoke. That method hands out the frozen default instance, builders, fresh
 * instances and a lazily created parser, and it merges from a stream or visits another Bean.
 * getSerializedSize and writeTo walk the fields in the same order and skip default values. Both
 * use the shared map-entry descriptor in BeanMapDefaults for each items entry.
 */
package app.messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.util.Map;

public final class Bean
        extends GeneratedMessageLite
        implements MessageLiteOrBuilder
{
    /**
     * Created on the first GET_PARSER request; volatile so a parser set inside the lock is seen by
     * threads that read it without the lock.
     */
    public static volatile DefaultInstanceBasedParser parser;

    /**
     * Shared default Bean, created at class load and frozen in the static block below.
     */
    public static final Bean defaultInstance = new Bean();

    /**
     * Starts as the shared EMPTY_MAP_FIELD; the merge code swaps in a mutable copy before adding
     * entries, and MAKE_IMMUTABLE clears its isMutable flag.
     */
    public MapFieldLite<String, Integer> items;

    public String label;

    /**
     * Field 1; 0 counts as unset and is neither sized nor written.
     */
    public int count;

    public Bean()
    {
        label = "";
        items = MapFieldLite.EMPTY_MAP_FIELD;
    }

    static {
        // Freezes the default instance; makeImmutable reaches the MAKE_IMMUTABLE case below, which
        // marks its items map read-only.
        defaultInstance.makeImmutable();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object o1, Object o2){
        // canMerge set to true ends the merge loop; fromStream is reused in VISIT as the presence
        // flag for this instance's count.
        boolean canMerge = false;
        boolean fromStream = false;
        switch(method){
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case MAKE_IMMUTABLE:{
                // Only the map holds state that can be frozen; count and label are plain values.
                items.isMutable = false;
                return null;
            }
            case MERGE_FROM_STREAM:{
                CodedInputStream stream = (CodedInputStream) o1;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) o2;
                // Tag 8 is the count, tag 18 an items entry, tag 26 the label; tag 0 ends the input.
                while(!canMerge){
                    // Each pass takes one value from p() and compares it against field tags, where
                    // tag = field number × 8 + wire type. So 8 is field 1 as a varint, and 18 and
                    // 26 are fields 2 and 3 as length-delimited data. Any other value goes to
                    // skipField, and a false result ends the loop.
                    try{
                        int i = stream.p();
                        if(i == 0)
                            break;
                        else if(i == 8)
                        {
                            // The value from k() replaces count, so a repeated field 1 keeps the
                            // last value read.
                            int k = stream.k();
                            count = k;
                            continue;
                        }
                        else if(i == 18) {
                            // parseInto adds to the map, so a map whose isMutable is false, such
                            // as the default instance's, is first replaced by a mutable copy and
                            // the frozen one stays unchanged.
                            if(!items.isMutable){
                                MapFieldLite<String, Integer> mapFieldLite = items;
                                MapFieldLite<String, Integer> mapFieldEntry = mapFieldLite.mutableCopy();
                                items = mapFieldEntry;
                            }
                            // Each entry arrives as its own field-2 record, so a key seen twice
                            // ends up with the later value in the map.
                            BeanMapDefaults.entryDefaults.parseInto(items, stream, extensionRegistry);
                            continue;
                        }
                        else if(i == 26){
                            // A repeated field 3 leaves the last label read.
                            String label_ = stream.o();
                            label = label_;
                        }
                        else if(!stream.skipField(i))
                            canMerge = true;
                    }
                    catch(InvalidProtocolBufferException aIOException){
                        // InvalidProtocolBufferException must be caught before its superclass
                        // IOException; it is rethrown inside an unchecked RuntimeException because
                        // dynamicMethod declares no checked exceptions.
                        throw new RuntimeException(aIOException);
                    }
                    catch(IOException ioProtocol){
                        // Other I/O failures are turned into InvalidProtocolBufferException with
                        // the same message before the same wrapping, so callers see one exception
                        // shape.
                        throw new RuntimeException(new InvalidProtocolBufferException(ioProtocol.getMessage(), 0));
                    }
                    catch(RuntimeException exception){
                        // Runtime exceptions pass through as they are instead of being wrapped a
                        // second time.
                        throw exception;
                    }
                }
                // The parsed fields stay on this Bean; the shared default instance is what gets
                // returned.
                return defaultInstance;
            }
            case NEW_BUILDER:{
                // The builder starts from the frozen default instance.
                return new BeanBuilder(defaultInstance);
            }
            case NEW_MUTABLE_INSTANCE:{
                return new Bean();
            }
            case VISIT:{
                // o1 is the visitor and o2 the other Bean. Each field is passed with flags saying
                // whether each side holds a non-default value, and the visitor's results are
                // stored back into this instance.
                Visitor visitor = (Visitor) o1;
                Bean messageLite = (Bean) o2;
                boolean visiting = false;
                // fromStream and visiting are the presence flags for this and the other count; for
                // example, counts 5 and 0 give true and false.
                int count_ = count;
                fromStream = false;
                if(count_ != 0)
                    fromStream = true;
                int count__ = messageLite.count;
                if(count__ != 0)
                    visiting = true;
                count = visitor.n(count_, count__, fromStream, visiting);
                items = visitor.visitMap(items, messageLite.items);
                // A label counts as present when it is non-empty.
                label = visitor.g(label, messageLite.label, !label.isEmpty(), !messageLite.label.isEmpty());
                return this;
            }
            case IS_INITIALIZED:
                return defaultInstance;
            case GET_PARSER:{
                // Double-checked lazy creation. The unlocked read skips the lock once the parser
                // exists, and the second check under the class lock keeps two racing threads from
                // each building one.
                if(parser != null)
                    return parser;
                else{
                    synchronized(Bean.class){
                        if(parser == null){
                            parser = new DefaultInstanceBasedParser(defaultInstance);
                        }
                    }
                    return parser;
                }
            }

        }
        throw new UnsupportedOperationException();
    }

    @Override
    public final int getSerializedSize() {
        int memoizedSerializedSize = this.memoizedSerializedSize;
        if (memoizedSerializedSize != -1)
            return memoizedSerializedSize;

        int size = 0;

        int count = this.count;
        if (count != 0) {
            // Plain assignment works because size is still 0 at this point.
            size = 0 + CodedOutputStream.i(1, count);
        }
        // Each map entry is sized as a separate field-2 record, so an empty map adds nothing.
        for (Map.Entry stringIntegerEntry : this.items.entrySet()) {
            size += BeanMapDefaults.entryDefaults.computeMessageSize(
                    2,
                    stringIntegerEntry.getKey(),
                    stringIntegerEntry.getValue());
        }
        if (!this.label.isEmpty()) {
            // Example: label "ab" costs 1 tag byte, 1 length byte and 2 data bytes, 4 in total.
            size += CodedOutputStream.computeStringSize(3, this.label);
        }

        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(CodedOutputStream output)
            throws IOException{
        int count = this.count;
        if (count != 0) {
            output.B(1, count);
        }
        for (Map.Entry<String, Integer> entry :
                this.items.entrySet()) {
            BeanMapDefaults.entryDefaults.serializeTo(
                    output,
                    2,
                    entry.getKey(),
                    entry.getValue());
        }
        if (!this.label.isEmpty()) {
            output.writeString(3, this.label);
        }
    }
}
