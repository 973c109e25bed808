/*
 * Holds one recall message as an immutable protocol-buffers lite record with eight scalar fields:
 * five strings, two 64-bit integers and one 32-bit integer. Values change only through Builder,
 * parsing or merging. Builder edits a private copy of the message through copyOnWrite.
 * dynamicMethod is the single entry the library calls to create instances and builders, merge two
 * messages, decode a CodedInputStream and hand out the parser. The parseFrom overloads delegate to
 * the library with DEFAULT_INSTANCE as the template. getSerializedSize and writeTo both skip any
 * field still at its default value, so their field order and skip rules must stay in step.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class RecallMsg extends GeneratedMessageLite<RecallMsg, RecallMsg.Builder> implements RecallMsgOrBuilder {
    /**
     * Field numbers used on the wire. A tag is the number shifted left three bits plus the wire
     * type, so field 7, a varint, appears as tag 56 in dynamicMethod.
     */
    public static final int DATATYPE_FIELD_NUMBER = 7;
    public static final int FR_FIELD_NUMBER = 3;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int MSGID_FIELD_NUMBER = 5;
    public static final int NOTICE_FIELD_NUMBER = 6;
    public static final int ORIGINMSGTIME_FIELD_NUMBER = 8;
    /**
     * Created lazily under the class lock in GET_PARSER. It is volatile so the double-checked read
     * sees a fully built parser.
     */
    private static volatile Parser<RecallMsg> PARSER = null;
    public static final int TIME_FIELD_NUMBER = 2;
    public static final int TO_FIELD_NUMBER = 4;
    /**
     * Shared empty message that parsing and builders start from; the static block makes it
     * immutable.
     */
    private static final RecallMsg DEFAULT_INSTANCE = new RecallMsg();
    private int dataType_;
    private long originMsgTime_;
    private long time_;
    /**
     * String fields start empty, and an empty value counts as unset: it is neither sized nor
     * written.
     */
    private String id_ = "";
    private String fr_ = "";
    private String to_ = "";
    private String msgId_ = "";
    private String notice_ = "";

    private RecallMsg() {
    }

    /**
     * The getClass call throws NullPointerException for null before the field changes; every
     * string setter uses the same guard.
     */
    private void setId(String newId) {
        newId.getClass();
        this.id_ = newId;
    }

    private void clearId() {
        // Resets to the shared default's value, which is what a new message holds, so a cleared
        // field is omitted from the output.
        this.id_ = getDefaultInstance().getId();
    }

    private void setIdBytes(ByteString value) {
        // Throws IllegalArgumentException for bytes that are not valid UTF-8, leaving id_
        // unchanged; otherwise the bytes are decoded into the stored String.
        checkByteStringIsUtf8(value);
        this.id_ = value.toStringUtf8();
    }

    @Override
    public String getId() {
        return this.id_;
    }

    @Override
    public ByteString getIdBytes() {
        // Encodes the String to UTF-8 afresh on every call; nothing is cached.
        return ByteString.copyFromUtf8(this.id_);
    }

    private void setTime(long value) {
        this.time_ = value;
    }

    private void clearTime() {
        // Zero is the unset value, so a time_ of 0 is skipped by getSerializedSize and writeTo.
        this.time_ = 0;
    }

    @Override
    public long getTime() {
        return this.time_;
    }

    private void setFr(String newFr) {
        newFr.getClass();
        this.fr_ = newFr;
    }

    private void clearFr() {
        this.fr_ = getDefaultInstance().getFr();
    }

    private void setFrBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.fr_ = value.toStringUtf8();
    }

    @Override
    public String getFr() {
        return this.fr_;
    }

    @Override
    public ByteString getFrBytes() {
        return ByteString.copyFromUtf8(this.fr_);
    }

    private void setTo(String newTo) {
        newTo.getClass();
        this.to_ = newTo;
    }

    private void clearTo() {
        this.to_ = getDefaultInstance().getTo();
    }

    private void setToBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.to_ = value.toStringUtf8();
    }

    @Override
    public String getTo() {
        return this.to_;
    }

    @Override
    public ByteString getToBytes() {
        return ByteString.copyFromUtf8(this.to_);
    }

    private void setMsgId(String newMsgId) {
        newMsgId.getClass();
        this.msgId_ = newMsgId;
    }

    private void clearMsgId() {
        this.msgId_ = getDefaultInstance().getMsgId();
    }

    private void setMsgIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.msgId_ = value.toStringUtf8();
    }

    @Override
    public String getMsgId() {
        return this.msgId_;
    }

    @Override
    public ByteString getMsgIdBytes() {
        return ByteString.copyFromUtf8(this.msgId_);
    }

    private void setNotice(String newNotice) {
        newNotice.getClass();
        this.notice_ = newNotice;
    }

    private void clearNotice() {
        this.notice_ = getDefaultInstance().getNotice();
    }

    private void setNoticeBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.notice_ = value.toStringUtf8();
    }

    @Override
    public String getNotice() {
        return this.notice_;
    }

    @Override
    public ByteString getNoticeBytes() {
        return ByteString.copyFromUtf8(this.notice_);
    }

    private void setDataType(int value) {
        this.dataType_ = value;
    }

    private void clearDataType() {
        this.dataType_ = 0;
    }

    @Override
    public int getDataType() {
        return this.dataType_;
    }

    private void setOriginMsgTime(long value) {
        this.originMsgTime_ = value;
    }

    private void clearOriginMsgTime() {
        this.originMsgTime_ = 0;
    }

    @Override
    public long getOriginMsgTime() {
        return this.originMsgTime_;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Becomes true when other holds a non-zero originMsgTime_, for the last visit call.
        boolean z = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RecallMsg();
            case IS_INITIALIZED:
                // Any non-null reply marks the message as initialized; no field here is required,
                // so the answer never depends on content.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // There are no repeated or nested fields to freeze, so nothing needs doing.
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                RecallMsg other = (RecallMsg) arg1;
                // Each call passes whether this message and other hold a non-default value, so the
                // visitor decides per field. In a merge, this id_ "a" is kept when other's is
                // empty, and other's "b" replaces it when set.
                this.id_ = visitor.visitString(!this.id_.isEmpty(), this.id_, !other.id_.isEmpty(), other.id_);
                this.time_ = visitor.visitLong(this.time_ != 0, this.time_, other.time_ != 0, other.time_);
                this.fr_ = visitor.visitString(!this.fr_.isEmpty(), this.fr_, !other.fr_.isEmpty(), other.fr_);
                this.to_ = visitor.visitString(!this.to_.isEmpty(), this.to_, !other.to_.isEmpty(), other.to_);
                this.msgId_ = visitor.visitString(!this.msgId_.isEmpty(), this.msgId_, !other.msgId_.isEmpty(), other.msgId_);
                this.notice_ = visitor.visitString(!this.notice_.isEmpty(), this.notice_, !other.notice_.isEmpty(), other.notice_);
                this.dataType_ = visitor.visitInt(this.dataType_ != 0, this.dataType_, other.dataType_ != 0, other.dataType_);
                // Same visit for originMsgTime_, spelled out through locals.
                boolean z2 = this.originMsgTime_ != 0;
                long j = this.originMsgTime_;
                if (other.originMsgTime_ != 0) {
                    z = true;
                }
                this.originMsgTime_ = visitor.visitLong(z2, j, z, other.originMsgTime_);
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads tags until the input ends. Each known tag stores one field, so a field
                // number seen twice keeps the later value.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // A tag of 0 means the stream has no more data.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // Reached for tag 10, which is field 1 with wire type 2 (1 << 3 | 2):
                            // a length-prefixed string that must be valid UTF-8 or the read fails.
                            this.id_ = input.readStringRequireUtf8();
                        } else if (tag == 16) {
                            // Tag 16 is field 2 with wire type 0 (2 << 3): a varint read as a
                            // signed 64-bit value.
                            this.time_ = input.readInt64();
                        } else if (tag == 26) {
                            this.fr_ = input.readStringRequireUtf8();
                        } else if (tag == 34) {
                            this.to_ = input.readStringRequireUtf8();
                        } else if (tag == 42) {
                            this.msgId_ = input.readStringRequireUtf8();
                        } else if (tag == 50) {
                            this.notice_ = input.readStringRequireUtf8();
                        } else if (tag == 56) {
                            // Tag 56 is 7 << 3, a varint read as a 32-bit int.
                            this.dataType_ = input.readInt32();
                        } else if (tag == 64) {
                            this.originMsgTime_ = input.readInt64();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors are wrapped in RuntimeException because dynamicMethod
                        // declares no checked exceptions. Other I/O failures are first turned into
                        // InvalidProtocolBufferException carrying the same message.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                // The decoded fields now sit in this instance; the method then falls through and
                // returns DEFAULT_INSTANCE.
                break;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the unlocked check skips the lock once PARSER is set,
                // and the locked check stops two threads from each creating a parser.
                if (PARSER == null) {
                    synchronized (RecallMsg.class) {
                        if (PARSER == null) {
                            // This parser builds each new message from DEFAULT_INSTANCE and fills
                            // it through MERGE_FROM_STREAM.
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public static RecallMsg getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<RecallMsg> parser() {
        // Goes through the default instance, so it returns the same lazily created PARSER.
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Freezes the default instance once the class loads, before any builder or parser uses it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Wraps a RecallMsg in instance, starting from DEFAULT_INSTANCE. Each mutator calls
     * copyOnWrite first, so neither the shared default nor a message already built from this
     * builder is changed.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<RecallMsg, Builder> implements RecallMsgOrBuilder {
        private Builder() {
            super(RecallMsg.DEFAULT_INSTANCE);
        }

        @Override // com.galravan.photon.im.protocol.RecallMsgOrBuilder
        public String getId() {
            // Getters read the current instance directly, without copying it.
            return ((RecallMsg) this.instance).getId();
        }

        @Override // com.galravan.photon.im.protocol.RecallMsgOrBuilder
        public ByteString getIdBytes() {
            return ((RecallMsg) this.instance).getIdBytes();
        }

        public Builder setId(String value) {
            // Must come before the write, because it swaps in a private copy while instance is
            // still shared.
            copyOnWrite();
            ((RecallMsg) this.instance).setId(value);
            return this;
        }

        public Builder clearId() {
            copyOnWrite();
            ((RecallMsg) this.instance).clearId();
            return this;
        }

        public Builder setIdBytes(ByteString value) {
            // The UTF-8 check runs after the copy. Invalid bytes therefore throw with the value
            // left unchanged.
            copyOnWrite();
            ((RecallMsg) this.instance).setIdBytes(value);
            return this;
        }

        @Override // com.galravan.photon.im.protocol.RecallMsgOrBuilder
        public long getTime() {
            return ((RecallMsg) this.instance).getTime();
        }

        public Builder setTime(long value) {
            copyOnWrite();
            ((RecallMsg) this.instance).setTime(value);
            return this;
        }

        public Builder clearTime() {
            copyOnWrite();
            ((RecallMsg) this.instance).clearTime();
            return this;
        }

        @Override // com.galravan.photon.im.protocol.RecallMsgOrBuilder
        public String getFr() {
            return ((RecallMsg) this.instance).getFr();
        }

        @Override // com.galravan.photon.im.protocol.RecallMsgOrBuilder
        public ByteString getFrBytes() {
            return ((RecallMsg) this.instance).getFrBytes();
        }

        public Builder setFr(String value) {
            copyOnWrite();
            ((RecallMsg) this.instance).setFr(value);
            return this;
        }

        public Builder clearFr() {
            copyOnWrite();
            ((RecallMsg) this.instance).clearFr();
            return this;
        }

        public Builder setFrBytes(ByteString value) {
            copyOnWrite();
            ((RecallMsg) this.instance).setFrBytes(value);
            return this;
        }

        @Override // com.galravan.photon.im.protocol.RecallMsgOrBuilder
        public String getTo() {
            return ((RecallMsg) this.instance).getTo();
        }

        @Override // com.galravan.photon.im.protocol.RecallMsgOrBuilder
        public ByteString getToBytes() {
            return ((RecallMsg) this.instance).getToBytes();
        }

        public Builder setTo(String value) {
            copyOnWrite();
            ((RecallMsg) this.instance).setTo(value);
            return this;
        }

        public Builder clearTo() {
            copyOnWrite();
            ((RecallMsg) this.instance).clearTo();
            return this;
        }

        public Builder setToBytes(ByteString value) {
            copyOnWrite();
            ((RecallMsg) this.instance).setToBytes(value);
            return this;
        }

        @Override // com.galravan.photon.im.protocol.RecallMsgOrBuilder
        public String getMsgId() {
            return ((RecallMsg) this.instance).getMsgId();
        }

        @Override // com.galravan.photon.im.protocol.RecallMsgOrBuilder
        public ByteString getMsgIdBytes() {
            return ((RecallMsg) this.instance).getMsgIdBytes();
        }

        public Builder setMsgId(String value) {
            copyOnWrite();
            ((RecallMsg) this.instance).setMsgId(value);
            return this;
        }

        public Builder clearMsgId() {
            copyOnWrite();
            ((RecallMsg) this.instance).clearMsgId();
            return this;
        }

        public Builder setMsgIdBytes(ByteString value) {
            copyOnWrite();
            ((RecallMsg) this.instance).setMsgIdBytes(value);
            return this;
        }

        @Override // com.galravan.photon.im.protocol.RecallMsgOrBuilder
        public String getNotice() {
            return ((RecallMsg) this.instance).getNotice();
        }

        @Override // com.galravan.photon.im.protocol.RecallMsgOrBuilder
        public ByteString getNoticeBytes() {
            return ((RecallMsg) this.instance).getNoticeBytes();
        }

        public Builder setNotice(String value) {
            copyOnWrite();
            ((RecallMsg) this.instance).setNotice(value);
            return this;
        }

        public Builder clearNotice() {
            copyOnWrite();
            ((RecallMsg) this.instance).clearNotice();
            return this;
        }

        public Builder setNoticeBytes(ByteString value) {
            copyOnWrite();
            ((RecallMsg) this.instance).setNoticeBytes(value);
            return this;
        }

        @Override // com.galravan.photon.im.protocol.RecallMsgOrBuilder
        public int getDataType() {
            return ((RecallMsg) this.instance).getDataType();
        }

        /**
         * Any int is accepted. A negative value is still written, as a ten-byte varint.
         */
        public Builder setDataType(int value) {
            copyOnWrite();
            ((RecallMsg) this.instance).setDataType(value);
            return this;
        }

        public Builder clearDataType() {
            copyOnWrite();
            ((RecallMsg) this.instance).clearDataType();
            return this;
        }

        @Override // com.galravan.photon.im.protocol.RecallMsgOrBuilder
        public long getOriginMsgTime() {
            return ((RecallMsg) this.instance).getOriginMsgTime();
        }

        public Builder setOriginMsgTime(long value) {
            copyOnWrite();
            ((RecallMsg) this.instance).setOriginMsgTime(value);
            return this;
        }

        public Builder clearOriginMsgTime() {
            // Zero means unset, so the cleared field is dropped from the output.
            copyOnWrite();
            ((RecallMsg) this.instance).clearOriginMsgTime();
            return this;
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize holds -1 until the size is first computed; after that the cached
        // value is returned as is.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        // Each non-default field adds its tag, a length for strings, and the payload. An id_ of
        // "ab" adds 1 + 1 + 2 = 4 bytes, and a time_ of 5 adds 1 + 1 = 2.
        if (!this.id_.isEmpty()) {
            size2 = 0 + CodedOutputStream.computeStringSize(1, getId());
        }
        long j = this.time_;
        if (j != 0) {
            size2 += CodedOutputStream.computeInt64Size(2, j);
        }
        if (!this.fr_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(3, getFr());
        }
        if (!this.to_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(4, getTo());
        }
        if (!this.msgId_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(5, getMsgId());
        }
        if (!this.notice_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(6, getNotice());
        }
        int i = this.dataType_;
        if (i != 0) {
            // computeInt32Size counts a negative dataType_ as ten bytes, matching the
            // sign-extended varint that writeInt32 emits.
            size2 += CodedOutputStream.computeInt32Size(7, i);
        }
        long j2 = this.originMsgTime_;
        if (j2 != 0) {
            size2 += CodedOutputStream.computeInt64Size(8, j2);
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Writes fields in ascending number order with the same skip rules as getSerializedSize,
        // so the bytes written match the size it reports.
        if (!this.id_.isEmpty()) {
            output.writeString(1, getId());
        }
        long j = this.time_;
        if (j != 0) {
            output.writeInt64(2, j);
        }
        if (!this.fr_.isEmpty()) {
            output.writeString(3, getFr());
        }
        if (!this.to_.isEmpty()) {
            output.writeString(4, getTo());
        }
        if (!this.msgId_.isEmpty()) {
            output.writeString(5, getMsgId());
        }
        if (!this.notice_.isEmpty()) {
            output.writeString(6, getNotice());
        }
        int i = this.dataType_;
        if (i != 0) {
            output.writeInt32(7, i);
        }
        long j2 = this.originMsgTime_;
        if (j2 != 0) {
            output.writeInt64(8, j2);
        }
    }

    public static Builder newBuilder() {
        // Starts from the empty default; toBuilder obtains the Builder through NEW_BUILDER.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(RecallMsg prototype) {
        // Copies the prototype's non-default fields into a fresh builder through the VISIT merge.
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    public static RecallMsg parseFrom(ByteString data) throws InvalidProtocolBufferException {
        // Every parse overload delegates to the library with DEFAULT_INSTANCE as the template;
        // malformed data throws InvalidProtocolBufferException.
        return (RecallMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RecallMsg parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RecallMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RecallMsg parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (RecallMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RecallMsg parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RecallMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RecallMsg parseFrom(InputStream input) throws IOException {
        return (RecallMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RecallMsg parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RecallMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RecallMsg parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a varint length prefix first, then only that many bytes, so several messages can
        // share one stream.
        return (RecallMsg) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RecallMsg parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RecallMsg) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RecallMsg parseFrom(CodedInputStream input) throws IOException {
        return (RecallMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RecallMsg parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RecallMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
