package com.galravan.photon.im.protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Immutable message for field 1 id, field 2 time, field 3 groupId and repeated field 4 msgIds.
 * Instances change only through the private setters, which only the Builder and the parse path
 * call.
 */
public final class DelGMsg extends
        com.google.protobuf.GeneratedMessageLite<
                DelGMsg, DelGMsg.Builder> implements DelGMsgOrBuilder{
    /**
     * Strings start empty and the list starts as the shared empty list, so no field is ever null
     * and writeTo can call isEmpty without checks.
     */
    private DelGMsg() {
        id_ = "";
        groupId_ = "";
        msgIds_ = emptyProtobufList();
    }
    private int bitField0_;
    public static final int ID_FIELD_NUMBER = 1;
    private String id_;
    /**
     * <code>string id = 1;</code>
     * @return The id.
     */
    @Override
    public String getId() {
        return id_;
    }
    /**
     * <code>string id = 1;</code>
     * @return The bytes for id.
     */
    @Override
    public com.google.protobuf.ByteString
    getIdBytes() {
        // Encodes the String again on every call, so callers that need the bytes often should keep
        // the result.
        return com.google.protobuf.ByteString.copyFromUtf8(id_);
    }
    /**
     * <code>string id = 1;</code>
     * @param value The id to set.
     */
    private void setId(
            String value) {
        // Throws NullPointerException on null before assigning, keeping the never-null rule that
        // writeTo and getSerializedSize depend on.
        value.getClass();
        id_ = value;
    }
    /**
     * <code>string id = 1;</code>
     */
    private void clearId() {

        // The default instance holds the empty string, so clearing makes the field equal to an
        // unset one, and it is skipped on write.
        id_ = getDefaultInstance().getId();
    }
    /**
     * <code>string id = 1;</code>
     * @param value The bytes for id to set.
     */
    private void setIdBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        id_ = value.toStringUtf8();
    }

    public static final int TIME_FIELD_NUMBER = 2;
    private long time_;
    /**
     * <code>time = 2;</code>
     * @return The time.
     */
    @Override
    public long getTime() {
        return time_;
    }
    /**
     * <code>time = 2;</code>
     * @param value The time to set.
     */
    private void setTime(long value) {

        time_ = value;
    }
    /**
     * <code>time = 2;</code>
     */
    private void clearTime() {

        time_ = 0L;
    }

    public static final int GROUPID_FIELD_NUMBER = 3;
    private String groupId_;
    /**
     * <code>string groupId = 3;</code>
     * @return The groupId.
     */
    @Override
    public String getGroupId() {
        return groupId_;
    }
    /**
     * <code>string groupId = 3;</code>
     * @return The bytes for groupId.
     */
    @Override
    public com.google.protobuf.ByteString
    getGroupIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(groupId_);
    }
    /**
     * <code>string groupId = 3;</code>
     * @param value The groupId to set.
     */
    private void setGroupId(
            String value) {
        // Same null guard as setId, so groupId_ is never null.
        value.getClass();
        groupId_ = value;
    }
    /**
     * <code>string groupId = 3;</code>
     */
    private void clearGroupId() {

        groupId_ = getDefaultInstance().getGroupId();
    }
    /**
     * <code>string groupId = 3;</code>
     * @param value The bytes for groupId to set.
     */
    private void setGroupIdBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        groupId_ = value.toStringUtf8();
    }

    public static final int MSGIDS_FIELD_NUMBER = 4;
    private com.google.protobuf.Internal.ProtobufList<String> msgIds_;
    /**
     * <code>repeated string msgIds = 4;</code>
     * @return A list containing the msgIds.
     */
    @Override
    public java.util.List<String>
    getMsgIdsList() {
        return msgIds_;
    }
    /**
     * <code>repeated string msgIds = 4;</code>
     * @return The count of msgIds.
     */
    @Override
    public int getMsgIdsCount() {
        return msgIds_.size();
    }
    /**
     * <code>repeated string msgIds = 4;</code>
     * @param index The index of the element to return.
     * @return The msgIds at the given index.
     */
    @Override
    public String getMsgIds(int index) {
        return msgIds_.get(index);
    }
    /**
     * <code>repeated string msgIds = 4;</code>
     * @param index The index of the value to return.
     * @return The bytes of the msgIds at the given index.
     */
    @Override
    public com.google.protobuf.ByteString
    getMsgIdsBytes(int index) {
        return com.google.protobuf.ByteString.copyFromUtf8(
                msgIds_.get(index));
    }
    /**
     * The list may be the shared empty list or one frozen by makeImmutable. Copying it first means
     * a mutation never reaches another message or the default instance.
     */
    private void ensureMsgIdsIsMutable() {
        com.google.protobuf.Internal.ProtobufList<String> tmp = msgIds_;
        if (!tmp.isModifiable()) {
            msgIds_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }
    /**
     * <code>repeated string msgIds = 4;</code>
     * @param index The index to set the value at.
     * @param value The msgIds to set.
     */
    private void setMsgIds(
            int index, String value) {
        value.getClass();
        ensureMsgIdsIsMutable();
        msgIds_.set(index, value);
    }
    /**
     * <code>repeated string msgIds = 4;</code>
     * @param value The msgIds to add.
     */
    private void addMsgIds(
            String value) {
        value.getClass();
        ensureMsgIdsIsMutable();
        msgIds_.add(value);
    }
    /**
     * <code>repeated string msgIds = 4;</code>
     * @param values The msgIds to add.
     */
    private void addAllMsgIds(
            Iterable<String> values) {
        ensureMsgIdsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, msgIds_);
    }
    /**
     * <code>repeated string msgIds = 4;</code>
     */
    private void clearMsgIds() {
        // Swaps in the shared empty list instead of clearing in place, because the current list
        // may be shared with a built message.
        msgIds_ = emptyProtobufList();
    }
    /**
     * <code>repeated string msgIds = 4;</code>
     * @param value The bytes of the msgIds to add.
     */
    private void addMsgIdsBytes(
            com.google.protobuf.ByteString value) {
        value.getClass();
        // Invalid UTF-8 is rejected here, so every stored element can be encoded back by writeTo.
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        ensureMsgIdsIsMutable();
        msgIds_.add(value.toStringUtf8());
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields holding their default value (empty string, zero) are not written, so a fresh
        // message serializes to zero bytes.
        if (!id_.isEmpty()) {
            output.writeString(1, getId());
        }
        if (time_ != 0L) {
            output.writeInt64(2, time_);
        }
        if (!groupId_.isEmpty()) {
            output.writeString(3, getGroupId());
        }
        // Each element gets its own tag 34, including empty strings; list order is kept on the
        // wire.
        for (int i = 0; i < msgIds_.size(); i++) {
            output.writeString(4, msgIds_.get(i));
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed. The cached size is valid only because a built message no
        // longer changes.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        // Must count exactly what writeTo emits. Example: id "ab" costs 1 tag + 1 length + 2 = 4
        // bytes.
        size = 0;
        if (!id_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, getId());
        }
        if (time_ != 0L) {
            size += CodedOutputStream.computeInt64Size(2, time_);
        }
        if (!groupId_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, getGroupId());
        }
        // Lengths plus payloads of all elements. Example: ["x","yz"] gives (1+1)+(1+2) = 5, and
        // the two tags below make 7.
        int dataSize = 0;
        for (int i = 0; i < msgIds_.size(); i++) {
            dataSize += CodedOutputStream.computeStringSizeNoTag(msgIds_.get(i));
        }
        size += dataSize;
        // one tag byte per repeated element of field 4
        size += getMsgIdsList().size();
        memoizedSerializedSize = size;
        return size;
    }

    public static DelGMsg parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Malformed input throws InvalidProtocolBufferException rather than returning a partial
        // message.
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static DelGMsg parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DelGMsg parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static DelGMsg parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DelGMsg parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static DelGMsg parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can share
     * one stream.
     */
    public static DelGMsg parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static DelGMsg parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DelGMsg parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static DelGMsg parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(DelGMsg prototype) {
        // Starts from the default instance and merges the prototype in, so only its non-default
        // fields and its msgIds are copied.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     *删除群消息
     * </pre>
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    DelGMsg, Builder> implements
            DelGMsgOrBuilder {
        // Construct using com.galravan.photon.im.protocol.DelGMsg.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string id = 1;</code>
         * @return The id.
         */
        @Override
        public String getId() {
            return instance.getId();
        }
        /**
         * <code>string id = 1;</code>
         * @return The bytes for id.
         */
        @Override
        public com.google.protobuf.ByteString
        getIdBytes() {
            return instance.getIdBytes();
        }
        /**
         * <code>string id = 1;</code>
         * @param value The id to set.
         * @return This builder for chaining.
         */
        public Builder setId(
                String value) {
            // Makes the builder's instance private before the change, so messages built earlier
            // are not altered.
            copyOnWrite();
            instance.setId(value);
            return this;
        }
        /**
         * <code>string id = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearId() {
            copyOnWrite();
            instance.clearId();
            return this;
        }
        /**
         * <code>string id = 1;</code>
         * @param value The bytes for id to set.
         * @return This builder for chaining.
         */
        public Builder setIdBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setIdBytes(value);
            return this;
        }

        /**
         * <code>time = 2;</code>
         * @return The time.
         */
        @Override
        public long getTime() {
            return instance.getTime();
        }
        /**
         * <code>time = 2;</code>
         * @param value The time to set.
         * @return This builder for chaining.
         */
        public Builder setTime(long value) {
            copyOnWrite();
            instance.setTime(value);
            return this;
        }
        /**
         * <code>time = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearTime() {
            copyOnWrite();
            instance.clearTime();
            return this;
        }

        /**
         * <code>string groupId = 3;</code>
         * @return The groupId.
         */
        @Override
        public String getGroupId() {
            return instance.getGroupId();
        }
        /**
         * <code>string groupId = 3;</code>
         * @return The bytes for groupId.
         */
        @Override
        public com.google.protobuf.ByteString
        getGroupIdBytes() {
            return instance.getGroupIdBytes();
        }
        /**
         * <code>string groupId = 3;</code>
         * @param value The groupId to set.
         * @return This builder for chaining.
         */
        public Builder setGroupId(
                String value) {
            copyOnWrite();
            instance.setGroupId(value);
            return this;
        }
        /**
         * <code>string groupId = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearGroupId() {
            copyOnWrite();
            instance.clearGroupId();
            return this;
        }
        /**
         * <code>string groupId = 3;</code>
         * @param value The bytes for groupId to set.
         * @return This builder for chaining.
         */
        public Builder setGroupIdBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setGroupIdBytes(value);
            return this;
        }

        /**
         * <code>repeated string msgIds = 4;</code>
         * @return A list containing the msgIds.
         */
        @Override
        public java.util.List<String>
        getMsgIdsList() {
            // Wrapped read-only so callers cannot change the list while bypassing copyOnWrite.
            return java.util.Collections.unmodifiableList(
                    instance.getMsgIdsList());
        }
        /**
         * <code>repeated string msgIds = 4;</code>
         * @return The count of msgIds.
         */
        @Override
        public int getMsgIdsCount() {
            return instance.getMsgIdsCount();
        }
        /**
         * <code>repeated string msgIds = 4;</code>
         * @param index The index of the element to return.
         * @return The msgIds at the given index.
         */
        @Override
        public String getMsgIds(int index) {
            return instance.getMsgIds(index);
        }
        /**
         * <code>repeated string msgIds = 4;</code>
         * @param index The index of the value to return.
         * @return The bytes of the msgIds at the given index.
         */
        @Override
        public com.google.protobuf.ByteString
        getMsgIdsBytes(int index) {
            return instance.getMsgIdsBytes(index);
        }
        /**
         * <code>repeated string msgIds = 4;</code>
         * @param index The index to set the value at.
         * @param value The msgIds to set.
         * @return This builder for chaining.
         */
        public Builder setMsgIds(
                int index, String value) {
            copyOnWrite();
            instance.setMsgIds(index, value);
            return this;
        }
        /**
         * <code>repeated string msgIds = 4;</code>
         * @param value The msgIds to add.
         * @return This builder for chaining.
         */
        public Builder addMsgIds(
                String value) {
            copyOnWrite();
            instance.addMsgIds(value);
            return this;
        }
        /**
         * <code>repeated string msgIds = 4;</code>
         * @param values The msgIds to add.
         * @return This builder for chaining.
         */
        public Builder addAllMsgIds(
                Iterable<String> values) {
            copyOnWrite();
            instance.addAllMsgIds(values);
            return this;
        }
        /**
         * <code>repeated string msgIds = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearMsgIds() {
            copyOnWrite();
            instance.clearMsgIds();
            return this;
        }
        /**
         * <code>repeated string msgIds = 4;</code>
         * @param value The bytes of the msgIds to add.
         * @return This builder for chaining.
         */
        public Builder addMsgIdsBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.addMsgIdsBytes(value);
            return this;
        }
    }
    @Override
    @SuppressWarnings({"unchecked"})
    public final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        // Dispatch is by enum ordinal, so these cases rely on the declared order of
        // MethodToInvoke.
        switch (method.ordinal()) {
            case 0: {
                return DEFAULT_INSTANCE;
            }
            case 1: {
                // merge the fields of another message through the visitor
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                DelGMsg other = (DelGMsg) arg1;
                id_ = visitor.visitString(!id_.isEmpty(), id_, !other.id_.isEmpty(), other.id_);
                time_ = visitor.visitLong(time_ != 0L, time_, other.time_ != 0L, other.time_);
                groupId_ = visitor.visitString(!groupId_.isEmpty(), groupId_, !other.groupId_.isEmpty(), other.groupId_);
                msgIds_ = visitor.visitList(msgIds_, other.msgIds_);
                // Field presence bits are combined only for a real merge, not for other visitors.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    bitField0_ |= other.bitField0_;
                }
                return this;
            }
            case 2: {
                // read fields from the wire until end of input or an unskippable tag
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is (field number << 3) | wire type. For example, 10 = 1<<3|2, 16 =
                        // 2<<3|0 (varint), 26 = 3<<3|2 and 34 = 4<<3|2.
                        int tag = input.readTag();
                        switch (tag) {
                            // readTag returns 0 at end of input, which ends the loop.
                            case 0:
                                done = true;
                                break;
                            case 10:
                                id_ = input.readStringRequireUtf8();
                                break;
                            case 16:
                                time_ = input.readInt64();
                                break;
                            case 26:
                                groupId_ = input.readStringRequireUtf8();
                                break;
                            // Each occurrence of tag 34 appends one element, so repeated tags
                            // accumulate rather than overwrite.
                            case 34: {
                                String s = input.readStringRequireUtf8();
                                ensureMsgIdsIsMutable();
                                msgIds_.add(s);
                                break;
                            }
                            default:
                                // Unknown fields are skipped for forward compatibility; skipField
                                // returns false on an end-group tag, which also stops parsing.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // IO failures are reported to the caller as an
                        // InvalidProtocolBufferException, wrapped in a RuntimeException.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
                break;
            }
            case 3: {
                // Freezes the list once the message is built, so later edits must go through
                // ensureMsgIdsIsMutable's copy.
                msgIds_.makeImmutable();
                return null;
            }
            case 4: {
                return new DelGMsg();
            }
            case 5: {
                return new Builder();
            }
            // Falls through to the final return of DEFAULT_INSTANCE.
            case 6:
                break;
            case 7: {
                // Double-checked lazy init. PARSER is volatile, so a thread that reads it outside
                // the lock sees a fully built parser.
                com.google.protobuf.Parser<DelGMsg> parser = PARSER;
                if (parser == null) {
                    synchronized (DelGMsg.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<DelGMsg>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }


    private static final DelGMsg DEFAULT_INSTANCE;
    static {
        // Assigned before makeImmutable so the default instance exists when clear methods read
        // getDefaultInstance().
        DelGMsg defaultInstance = new DelGMsg();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    public static DelGMsg getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<DelGMsg> PARSER;

    public static com.google.protobuf.Parser<DelGMsg> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
