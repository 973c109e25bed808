/*
 * Lite protobuf message holding a string title (field 1) and a string-to-int map of pages (field
 * 2). dynamicMethod answers the runtime's MethodToInvoke requests. It returns the frozen default
 * instance, a builder, a fresh instance or a lazily made parser, and it merges from a stream or
 * visits another PageIndex. getSerializedSize and writeTo cover the fields in the same order and
 * omit an empty title. Each pages entry goes through the shared descriptor in PageMapDefaults, and
 * the default instance is built and frozen in the static block at the end of the class.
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

public final class PageIndex
        extends GeneratedMessageLite
        implements MessageLiteOrBuilder
{
    /**
     * Assigned and frozen in the static block at the end of the class.
     */
    public static final PageIndex defaultInstance;

    /**
     * Starts as the shared EMPTY_MAP_FIELD and is swapped for a mutable copy before the merge adds
     * entries.
     */
    public MapFieldLite<String, Integer> pages;

    public String title;

    public PageIndex()
    {
        pages = MapFieldLite.EMPTY_MAP_FIELD;
        title = "";
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object o1, Object o2){
        switch(method)
        {
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case VISIT:
                Visitor visitor = (Visitor) o1;
                PageIndex pageIndex = (PageIndex) o2;
                // A title counts as present when non-empty, and the visitor's result replaces this
                // title.
                title = visitor.g(title, pageIndex.title, !title.isEmpty(), !pageIndex.title.isEmpty());
                pages = visitor.visitMap(pages, pageIndex.pages);
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream stream = (CodedInputStream) o1;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) o2;
                // Set to true on tag 0 or when skipField returns false, which ends the loop.
                boolean canMerge = false;
                // Tag 10 is the title, tag 18 a pages entry; tag 0 ends the input.
                while(!canMerge){
                    try{
                        // With tag = field number × 8 + wire type, 10 is field 1 and 18 is field
                        // 2, both length-delimited (wire type 2). Any other value goes to
                        // skipField.
                        int i = stream.p();
                        if(i == 0)
                            canMerge = true;
                        else if(i == 10)
                            title = stream.o();
                        else if(i == 18) {
                            // A frozen map, such as the default instance's, is copied first so
                            // parseInto never writes into it.
                            if(!pages.isMutable)
                                pages = pages.mutableCopy();
                            // Each entry is its own field-2 record, so a key seen twice keeps the
                            // later value.
                            PageMapDefaults.entryDefaults.parseInto(pages, stream, extensionRegistry);
                        }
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
                        throw exception;
                    }
                }
                // The parsed fields stay on this instance; the shared default instance is
                // returned.
                return defaultInstance;
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                // Only the pages map has a mutability flag to clear.
                pages.isMutable = false;
                return null;
            case NEW_BUILDER:
                return new PageBuilder(defaultInstance);
            case NEW_MUTABLE_INSTANCE:
                return new PageIndex();
            case GET_PARSER:
                // Double-checked lazy creation: the unlocked read avoids the lock once a parser
                // exists, and the recheck under the class lock stops two threads from each
                // creating one.
                if(parser != null)
                    return parser;
                else{
                    synchronized(PageIndex.class){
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

        if(!title.isEmpty())
            size += CodedOutputStream.computeStringSize(1, title);

        // Each pages entry is sized as its own field-2 record; an empty map adds nothing.
        for(Map.Entry<String, Integer> mapEntry : pages.entrySet())
            size += PageMapDefaults.entryDefaults.computeMessageSize(2, mapEntry.getKey(), mapEntry.getValue());

        this.memoizedSerializedSize = size;

        return size;
    }

    @Override
    public final void writeTo(CodedOutputStream output)
            throws IOException
    {
        if(!title.isEmpty())
            output.writeString(1, title);

        for(Map.Entry<String, Integer> entry : pages.entrySet())
            PageMapDefaults.entryDefaults.serializeTo(output, 2, entry.getKey(), entry.getValue());
    }

    /**
     * volatile so a parser published under the class lock in GET_PARSER is seen by unlocked reads.
     */
    public static volatile DefaultInstanceBasedParser parser = null;

    static {
        PageIndex mPages;
        // Frozen right away, so the default instance's pages map is marked read-only.
        defaultInstance = mPages = new PageIndex();

        mPages.makeImmutable();
    }
}
