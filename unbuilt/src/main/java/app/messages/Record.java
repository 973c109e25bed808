/*
 * Lite protobuf message with three strings, name, kind and tag (fields 1, 2 and 4), a long length
 * (field 3) and an int count (field 5). dynamicMethod serves the runtime's MethodToInvoke
 * requests: default instance, builder, fresh instance, a lazily created parser, merging from a
 * stream and visiting another Record. getSerializedSize and writeTo go through the fields in
 * field-number order and leave out empty strings and zero numbers. A message with every field at
 * its default therefore encodes as zero bytes. No field is a collection, so MAKE_IMMUTABLE has
 * nothing to freeze.
 */
package app.messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;

public final class Record
        extends GeneratedMessageLite
        implements MessageLiteOrBuilder
{

    /**
     * Built and frozen in the static block at the end of the class.
     */
    public static final Record DEFAULT_INSTANCE;

    public String name;

    public String kind;

    public String tag;

    /**
     * Field 5; 0 means unset and is not written.
     */
    public int count;

    /**
     * Field 3; 0L means unset and is not written.
     */
    public long length;

    public Record()
    {
        name = "";
        kind = "";
        tag = "";
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object o1, Object o2){
        // Starts true so the merge loop runs at least once. Each pass clears it and sets it again
        // only after a field is read or skipped.
        boolean canMerge = true;
        switch(method)
        {
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case VISIT:
                // Each field goes to the visitor with flags for whether this and the other Record
                // hold a non-default value, where an empty string or zero counts as absent. The
                // results are stored back here.
                Visitor visitor = (Visitor) o1;
                Record record = (Record) o2;
                name = visitor.g(name, record.name, !name.isEmpty(), !record.name.isEmpty());
                kind = visitor.g(kind, record.kind, !kind.isEmpty(), !record.kind.isEmpty());
                long length_ = length;
                // visitLong takes each flag just before its value, while the count call below
                // passes both values first and then both flags.
                boolean bl = length_ != 0L;
                long length__ = record.length;
                boolean bl2 = length__ != 0L;
                length = visitor.visitLong(bl, length_, bl2, length__);
                tag = visitor.g(tag, record.tag, !tag.isEmpty(), !record.tag.isEmpty());
                int j = count;
                boolean bl3 = false;
                // bl4 flags this count and bl3 the other; counts 0 and 7 give false and true.
                boolean bl4 = j != 0;
                int k = record.count;
                if(k != 0)
                    bl3 = true;
                count = visitor.n(j, k, bl4, bl3);
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream stream = (CodedInputStream) o1;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) o2;
                // Tags 10, 18, 24, 34 and 40 are fields 1 to 5; tag 0 ends the input.
                while(canMerge){
                    try{
                        // Cleared at the start of each pass; only a handled or skipped tag sets it
                        // again, so a failed skip or a break ends the loop.
                        canMerge = false;
                        // Tag = field × 8 + wire type. So 10, 18 and 34 are fields 1, 2 and 4 as
                        // length-delimited strings (wire type 2), and 24 and 40 are fields 3 and 5
                        // as varints, for example 5 × 8 + 0 = 40.
                        int tag_ = stream.p();
                        if(tag_ == 0)
                            break;
                        else if(tag_ == 10){
                            name = stream.o();
                            canMerge = true;
                            // continue skips the rest of the chain; the loop test sees canMerge
                            // true and the next tag is read.
                            continue;
                        }
                        else if(tag_ == 18){
                            kind = stream.o();
                            canMerge = true;
                            continue;
                        }
                        else if(tag_ == 24){
                            // A repeated field 3 keeps the last value read, as do the other scalar
                            // fields.
                            length = stream.m();
                            canMerge = true;
                            continue;
                        }
                        else if(tag_ == 34){
                            tag = stream.o();
                            canMerge = true;
                            continue;
                        }
                        else if(tag_ == 40){
                            count = stream.k();
                            canMerge = true;
                            continue;
                        }
                        else if(stream.skipField(tag_))
                            canMerge = true;
                        else
                            break;
                    }
                    catch(com.google.protobuf.InvalidProtocolBufferException aIOException){
                        // Caught before its superclass IOException and rethrown inside an
                        // unchecked RuntimeException, since dynamicMethod declares no checked
                        // exceptions.
                        throw new RuntimeException(aIOException);
                    }
                    catch(IOException ioProtocol){
                        // Other I/O failures become InvalidProtocolBufferException with the same
                        // message before the same wrapping.
                        throw new RuntimeException(new com.google.protobuf.InvalidProtocolBufferException(ioProtocol.getMessage(), 0));
                    }
                    catch(RuntimeException exception){
                        // Runtime exceptions pass through as they are.
                        throw exception;
                    }
                }
                // The parsed values stay in this instance; the shared default instance is
                // returned.
                return DEFAULT_INSTANCE;
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // No map or list field exists, so there is nothing to mark read-only.
                return null;
            case NEW_BUILDER:
                return new RecordBuilder(DEFAULT_INSTANCE);
            case NEW_MUTABLE_INSTANCE:
                return new Record();
            case GET_PARSER:
                // Double-checked lazy creation: the unlocked read skips the lock once PARSER
                // exists, and the recheck under the class lock stops two threads from each
                // building one.
                if(PARSER != null)
                    return PARSER;
                else{
                    synchronized(Record.class){
                        if(PARSER == null){
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                    return PARSER;
                }

        }

        throw new UnsupportedOperationException();
    }

    @Override
    public final int getSerializedSize()
    {
        int i;
        i = this.memoizedSerializedSize;
        
        if(i != -1)
            return i;

        int sizeSerial = 0;

        // Example: name "abc" adds 1 tag byte + 1 length byte + 3 bytes = 5.
        if(!name.isEmpty())
            sizeSerial += CodedOutputStream.computeStringSize(1, name);

        if(!kind.isEmpty())
            sizeSerial += CodedOutputStream.computeStringSize(2, kind);

        if(length != 0L)
            sizeSerial += CodedOutputStream.k(3, length);

        if(!tag.isEmpty())
            sizeSerial += CodedOutputStream.computeStringSize(4, tag);

        if(count != 0)
            sizeSerial += CodedOutputStream.i(5, count);

        memoizedSerializedSize = sizeSerial;

        return sizeSerial;
    }

    @Override
    public final void writeTo(CodedOutputStream output)
            throws IOException
    {
        if(!name.isEmpty())
            output.writeString(1, name);

        if(!kind.isEmpty())
            output.writeString(2, kind);

        if(length != 0L)
            output.J(3, length);

        if(!tag.isEmpty())
            output.writeString(4, tag);

        if(count != 0)
            output.B(5, count);
    }

    /**
     * volatile so the parser set under the class lock in GET_PARSER is visible to unlocked
     * readers.
     */
    public static volatile DefaultInstanceBasedParser PARSER;

    static {
        Record Record;
        // Creates the shared default Record, every field at its default, and freezes it.
        DEFAULT_INSTANCE = Record = new Record();
        Record.makeImmutable();
    }

}
