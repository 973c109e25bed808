/*
 * Lite protobuf message with a single string field, text (field 1). dynamicMethod answers the
 * runtime's MethodToInvoke requests: default instance, builder, fresh instance, a lazily created
 * parser, merging from a stream and visiting another Text. getSerializedSize and writeTo both
 * leave out an empty text, so such a message encodes as zero bytes. The default instance is
 * created and frozen in the static block at the end.
 */
package app.messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;

public final class Text
        extends GeneratedMessageLite
        implements MessageLiteOrBuilder
{
    /**
     * Assigned and frozen in the static block at the end of the class.
     */
    public static final Text defaultInstance;

    public String text;

    public Text()
    {
        text = "";
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object o1, Object o2)
    {
        switch(method)
        {
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case VISIT:
                Visitor visitor = (Visitor) o1;
                Text text_ = (Text) o2;
                // Text counts as present when non-empty, and the visitor's result replaces this
                // text.
                text = visitor.g(text, text_.text, !text.isEmpty(), !text_.text.isEmpty());
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream stream = (CodedInputStream) o1;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) o2;
                // Set true on tag 0 or when skipField returns false, ending the loop; any other
                // tag is skipped and reading goes on.
                boolean canMerge = false;
                // Tag 10 is the text; tag 0 ends the input.
                while(!canMerge){
                    try{
                        // Tag 10 = field 1 × 8 + wire type 2 (length-delimited); a repeated field
                        // 1 leaves the last text read.
                        int i = stream.p();
                        if(i == 0)
                            canMerge = true;
                        else if(i == 10)
                            text = stream.o();
                        else if(!stream.skipField(i))
                            canMerge = true;
                    }
                    catch(InvalidProtocolBufferException aIOException){
                        // Caught before its superclass IOException and rethrown inside an
                        // unchecked RuntimeException, since dynamicMethod declares no checked
                        // exceptions.
                        throw new RuntimeException(aIOException);
                    }
                    catch(IOException ioProtocol){
                        // Other I/O failures become InvalidProtocolBufferException with the same
                        // message before the same wrapping.
                        throw new RuntimeException(new InvalidProtocolBufferException(ioProtocol.getMessage(), 0));
                    }
                    catch(RuntimeException exception){
                        // Runtime exceptions pass through as they are.
                        throw exception;
                    }
                }
                // The parsed text stays on this instance; the shared default instance is returned.
                return defaultInstance;
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                // A single string field has nothing to mark read-only.
                return null;
            case NEW_BUILDER:
                return new TextBuilder(defaultInstance);
            case NEW_MUTABLE_INSTANCE:
                return new Text();
            case GET_PARSER:
                // Double-checked lazy creation: the unlocked read skips the lock once a parser
                // exists, and the recheck under the class lock stops two threads from each
                // building one.
                if(parser != null)
                    return parser;
                else{
                    synchronized(Text.class){
                        if(parser == null){
                            parser = new DefaultInstanceBasedParser(defaultInstance);
                        }
                    }
                    return parser;
                }
        }

        throw new UnsupportedOperationException();
    }

    @Override
    public final int getSerializedSize()
    {
        int memoizedSerializedSize;
        memoizedSerializedSize = this.memoizedSerializedSize;
        int size = 0;
        if(memoizedSerializedSize != -1)
            return memoizedSerializedSize;

        if(!text.isEmpty())
            size += CodedOutputStream.computeStringSize(1, text);

        this.memoizedSerializedSize = size;

        return size;
    }

    @Override
    public final void writeTo(CodedOutputStream output)
            throws IOException
    {
        if(!text.isEmpty())
            output.writeString(1, text);
    }

    /**
     * volatile so the parser created under the class lock is visible to unlocked reads in
     * GET_PARSER.
     */
    public static volatile DefaultInstanceBasedParser parser = null;

    static {
        Text text;
        // Frozen right after creation; makeImmutable reaches the MAKE_IMMUTABLE case, which has
        // nothing to change here.
        defaultInstance = text = new Text();

        text.makeImmutable();
    }
}
