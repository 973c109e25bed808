package com.galravan.photon.im.protocol;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf type {@code DebugLogTagAdd}
 */
public  final class DebugLogTagAdd extends
        GeneratedMessageLite<
                DebugLogTagAdd, DebugLogTagAdd.Builder> implements
        DebugLogTagAddOrBuilder {
    /**
     * Starts on the shared empty list; the first add or set copies it through ensureTagsIsMutable.
     */
    private DebugLogTagAdd() {
        tags_ = GeneratedMessageLite.emptyProtobufList();
    }
    /**
     * Field 1 with wire type 2 gives the key (1 << 3) | 2 = 10, the value matched in
     * MERGE_FROM_STREAM.
     */
    public static final int TAGS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<String> tags_;
    /**
     * <code>repeated string tags = 1;</code>
     * @return A list containing the tags.
     */
    @Override
    public List<String>
    getTagsList() {
        return tags_;
    }
    /**
     * <code>repeated string tags = 1;</code>
     * @return The count of tags.
     */
    @Override
    public int getTagsCount() {
        return tags_.size();
    }
    /**
     * <code>repeated string tags = 1;</code>
     * @param index The index of the element to return.
     * @return The tags at the given index.
     */
    @Override
    public String getTags(int index) {
        return tags_.get(index);
    }
    /**
     * <code>repeated string tags = 1;</code>
     * @param index The index of the value to return.
     * @return The bytes of the tags at the given index.
     */
    @Override
    public ByteString
    getTagsBytes(int index) {
        return ByteString.copyFromUtf8(
                tags_.get(index));
    }
    /**
     * When the flag on tags_ is false, as MAKE_IMMUTABLE leaves it, tags_ is swapped for a mutable
     * copy before any write. A list held by another instance is therefore never changed in place.
     */
    private void ensureTagsIsMutable() {
        Internal.ProtobufList<String> tmp = tags_;
        if (!tmp.isModifiable()) {
            tags_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }
    /**
     * <code>repeated string tags = 1;</code>
     * @param index The index to set the value at.
     * @param value The tags to set.
     */
    private void setTags(
            int index, String value) {
        // Null is rejected before ensureTagsIsMutable, so a failed call leaves tags_ as it was.
        if (value == null) {
            throw new NullPointerException();
        }
        ensureTagsIsMutable();
        tags_.set(index, value);
    }
    /**
     * <code>repeated string tags = 1;</code>
     * @param value The tags to add.
     */
    private void addTags(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureTagsIsMutable();
        tags_.add(value);
    }
    /**
     * <code>repeated string tags = 1;</code>
     * @param values The tags to add.
     */
    private void addAllTags(
            Iterable<String> values) {
        // The copy is made before any element is appended, so the values are never written into a
        // shared list.
        ensureTagsIsMutable();
        AbstractMessageLite.addAll(
                values, tags_);
    }
    /**
     * <code>repeated string tags = 1;</code>
     */
    private void clearTags() {
        // Swaps in the shared empty list instead of clearing, so a list held by another instance
        // keeps its elements.
        tags_ = GeneratedMessageLite.emptyProtobufList();
    }
    /**
     * <code>repeated string tags = 1;</code>
     * @param value The bytes of the tags to add.
     */
    private void addTagsBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // The UTF-8 check runs before the copy and the add, so bytes that fail it leave the list
        // unchanged.
        AbstractMessageLite.checkByteStringIsUtf8(value);
        ensureTagsIsMutable();
        tags_.add(value.toStringUtf8());
    }
    /**
     * Each element goes out as its own field-1 entry, in list order. An empty list writes nothing.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        for (int i = 0; i < tags_.size(); i++) {
            output.writeString(1, tags_.get(i));
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed. Once cached, the size does not change if tags_ is later
        // modified.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        {
            int dataSize = 0;
            for (int i = 0; i < tags_.size(); i++) {
                dataSize += CodedOutputStream
                        .computeStringSizeNoTag(tags_.get(i));
            }
            size += dataSize;
            // Each element also needs one key byte, because key 10 fits in a single varint byte.
            // For example, three tags add 3 bytes on top of their summed data sizes.
            size += 1 * getTagsList().size();
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Every parse overload delegates to the library using DEFAULT_INSTANCE as the prototype for
     * the result.
     */
    public static DebugLogTagAdd parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static DebugLogTagAdd parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DebugLogTagAdd parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static DebugLogTagAdd parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DebugLogTagAdd parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static DebugLogTagAdd parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DebugLogTagAdd parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static DebugLogTagAdd parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DebugLogTagAdd parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static DebugLogTagAdd parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Builders start from the immutable default, so the first write goes through copyOnWrite.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(DebugLogTagAdd prototype) {
        // The prototype is merged into a fresh builder, so it is never modified itself.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code DebugLogTagAdd}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    DebugLogTagAdd, DebugLogTagAdd.Builder> implements
            DebugLogTagAddOrBuilder {
        // Construct using com.galravan.photon.im.protocol.DebugLogTagAdd.newBuilder()
        private Builder() {
            // The builder wraps DEFAULT_INSTANCE until its first write.
            super(DEFAULT_INSTANCE);
        }
        /**
         * <code>repeated string tags = 1;</code>
         * @return A list containing the tags.
         */
        @Override
        public List<String>
        getTagsList() {
            // Wrapped as unmodifiable so callers cannot change the list without going through
            // copyOnWrite.
            return Collections.unmodifiableList(
                    instance.getTagsList());
        }
        /**
         * <code>repeated string tags = 1;</code>
         * @return The count of tags.
         */
        @Override
        public int getTagsCount() {
            return instance.getTagsCount();
        }
        /**
         * <code>repeated string tags = 1;</code>
         * @param index The index of the element to return.
         * @return The tags at the given index.
         */
        @Override
        public String getTags(int index) {
            return instance.getTags(index);
        }
        /**
         * <code>repeated string tags = 1;</code>
         * @param index The index of the value to return.
         * @return The bytes of the tags at the given index.
         */
        @Override
        public ByteString
        getTagsBytes(int index) {
            return instance.getTagsBytes(index);
        }
        /**
         * <code>repeated string tags = 1;</code>
         * @param index The index to set the value at.
         * @param value The tags to set.
         * @return This builder for chaining.
         */
        public Builder setTags(
                int index, String value) {
            // copyOnWrite runs before every mutation so a message already handed out by build() is
            // not changed afterwards.
            copyOnWrite();
            instance.setTags(index, value);
            return this;
        }
        /**
         * <code>repeated string tags = 1;</code>
         * @param value The tags to add.
         * @return This builder for chaining.
         */
        public Builder addTags(
                String value) {
            copyOnWrite();
            instance.addTags(value);
            return this;
        }
        /**
         * <code>repeated string tags = 1;</code>
         * @param values The tags to add.
         * @return This builder for chaining.
         */
        public Builder addAllTags(
                Iterable<String> values) {
            copyOnWrite();
            instance.addAllTags(values);
            return this;
        }
        /**
         * <code>repeated string tags = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearTags() {
            copyOnWrite();
            instance.clearTags();
            return this;
        }
        /**
         * <code>repeated string tags = 1;</code>
         * @param value The bytes of the tags to add.
         * @return This builder for chaining.
         */
        public Builder addTagsBytes(
                ByteString value) {
            copyOnWrite();
            instance.addTagsBytes(value);
            return this;
        }
    }

    /**
     * Single dispatch point the library calls for construction, merging, parsing and parser
     * lookup.
     */
    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DebugLogTagAdd();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                tags_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor =
                        (GeneratedMessageLite.Visitor) arg0;
                DebugLogTagAdd other =
                        (DebugLogTagAdd) arg1;
                // Combines this list with other's through the visitor; the result replaces tags_.
                tags_= visitor.visitList(
                        tags_, other.tags_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input =
                        (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry =
                        (ExtensionRegistryLite) arg1;
                // Reads keys until key 0 marks the end of input or input.s returns false.
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Key 10 is field 1 as a length-delimited string; each occurrence adds
                            // one element.
                            case 10: {
                                String s = input.readStringRequireUtf8();
                                // The same copy check as ensureTagsIsMutable, inlined: only the
                                // first decoded string copies, and later ones append in place.
                                if (!tags_.isModifiable()) {
                                    tags_ =
                                            GeneratedMessageLite.mutableCopy(tags_);
                                }
                                tags_.add(s);
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave this method wrapped in RuntimeException. An
                        // IOException is first turned into InvalidProtocolBufferException so the
                        // cause has one type.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()));
                    }
                }
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked lazy creation: the volatile PARSER makes the parser visible to
                // other threads only once it is fully constructed, and the lock makes sure only
                // one is created.
                if (PARSER == null) {
                    synchronized (DebugLogTagAdd.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Shared prototype for parsing and builders, made immutable once during class initialization.
     */
    private static final DebugLogTagAdd DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new DebugLogTagAdd();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static DebugLogTagAdd getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Volatile so the unlocked first check in GET_PARSER sees a fully constructed parser.
     */
    private static volatile Parser<DebugLogTagAdd> PARSER;

    public static Parser<DebugLogTagAdd> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
