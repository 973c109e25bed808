/*
 * Holds one message of eight scalar fields (five strings, two 64-bit integers and one 32-bit
 * integer) and converts it to and from the protobuf wire format. Outside code cannot change an
 * instance directly. The nested Builder is the way to change fields, and each of its setters calls
 * copyOnWrite before calling a private setter on the instance it wraps. writeTo and
 * getSerializedSize must emit and count the same fields under the same conditions, skipping any
 * field that holds its default of empty string or zero. The static parseFrom methods pass
 * DEFAULT_INSTANCE to the library, which calls dynamicMethod to create a fresh instance and fill
 * it from the input.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class RecallGMsg extends GeneratedMessageLite<RecallGMsg, RecallGMsg.Builder> implements RecallGMsgOrBuilder {
    /**
     * These are the field numbers used on the wire. writeTo, getSerializedSize and the tag checks
     * in dynamicMethod repeat them as literals instead of reading these constants, so a change
     * here must also be made in all of those places.
     */
    public static final int DATATYPE_FIELD_NUMBER = 7;
    /**
     * This is the shared prototype. Parsing starts from it, newBuilder copies it, and the clear
     * methods read their defaults from it. The static block near the end freezes it.
     */
    private static final RecallGMsg DEFAULT_INSTANCE = new RecallGMsg();
    public static final int FR_FIELD_NUMBER = 3;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int MSGID_FIELD_NUMBER = 5;
    public static final int NOTICE_FIELD_NUMBER = 6;
    public static final int ORIGINMSGTIME_FIELD_NUMBER = 8;
    /**
     * dynamicMethod creates this lazily under GET_PARSER. It is volatile so that the
     * double-checked locking there publishes a fully built parser to other threads.
     */
    private static volatile Parser<RecallGMsg> PARSER = null;
    public static final int TIME_FIELD_NUMBER = 2;
    public static final int TO_FIELD_NUMBER = 4;
    /**
     * Fields start at their proto3 defaults, 0 and the empty string. The private setters never let
     * a string become null, so the isEmpty checks in writeTo cannot throw.
     */
    private int dataType_;
    private String id_ = "";
    private String fr_ = "";
    private String to_ = "";
    private String msgId_ = "";
    private String notice_ = "";
    private long originMsgTime_;
    private long time_;

    /**
     * Private, so outside code gets instances only from parsing, builders or getDefaultInstance.
     */
    private RecallGMsg() {
    }

    @Override
    public String getId() {
        return this.id_;
    }

    @Override
    public ByteString getIdBytes() {
        // Encodes the string again on every call, so each call returns a new ByteString. Callers
        // that need it repeatedly should keep the result.
        return ByteString.copyFromUtf8(this.id_);
    }

    @Override
    public long getTime() {
        return this.time_;
    }

    @Override
    public String getFr() {
        return this.fr_;
    }

    @Override
    public ByteString getFrBytes() {
        return ByteString.copyFromUtf8(this.fr_);
    }

    @Override
    public String getTo() {
        return this.to_;
    }

    @Override
    public ByteString getToBytes() {
        return ByteString.copyFromUtf8(this.to_);
    }

    @Override
    public String getMsgId() {
        return this.msgId_;
    }

    @Override
    public ByteString getMsgIdBytes() {
        return ByteString.copyFromUtf8(this.msgId_);
    }

    @Override
    public String getNotice() {
        return this.notice_;
    }

    @Override
    public ByteString getNoticeBytes() {
        return ByteString.copyFromUtf8(this.notice_);
    }

    @Override
    public int getDataType() {
        return this.dataType_;
    }

    @Override
    public long getOriginMsgTime() {
        return this.originMsgTime_;
    }

    /**
     * Writes fields in ascending field number, each as a tag followed by its value, and leaves out
     * any field at its default. A reader therefore cannot tell a field set to "" or 0 from one
     * that was never set.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.id_.isEmpty()) {
            output.writeString(1, getId());
        }
        long time = this.time_;
        if (time != 0) {
            output.writeInt64(2, time);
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
        int dataType = this.dataType_;
        if (dataType != 0) {
            // writeInt32 sign-extends a negative value. For example, -1 takes ten bytes plus the
            // one-byte tag, while 1 takes one byte.
            output.writeInt32(7, dataType);
        }
        long originMsgTime = this.originMsgTime_;
        if (originMsgTime != 0) {
            output.writeInt64(8, originMsgTime);
        }
    }

    /**
     * Returns the byte count that writeTo will produce and caches it in memoizedSerializedSize,
     * where -1 means not yet computed. Nothing here resets the cache. It stays correct because the
     * Builder's copyOnWrite makes edits on a copy instead of on an instance that was already
     * handed out.
     */
    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int totalSize = 0;
        if (!this.id_.isEmpty()) {
            // Example: id "ab" counts one tag byte, one length byte and two data bytes, for 4.
            // Adding time 300 counts one tag byte plus a two-byte varint, for 7 in total.
            totalSize = 0 + CodedOutputStream.computeStringSize(1, getId());
        }
        long time = this.time_;
        if (time != 0) {
            totalSize += CodedOutputStream.computeInt64Size(2, time);
        }
        if (!this.fr_.isEmpty()) {
            totalSize += CodedOutputStream.computeStringSize(3, getFr());
        }
        if (!this.to_.isEmpty()) {
            totalSize += CodedOutputStream.computeStringSize(4, getTo());
        }
        if (!this.msgId_.isEmpty()) {
            totalSize += CodedOutputStream.computeStringSize(5, getMsgId());
        }
        if (!this.notice_.isEmpty()) {
            totalSize += CodedOutputStream.computeStringSize(6, getNotice());
        }
        int dataType = this.dataType_;
        if (dataType != 0) {
            totalSize += CodedOutputStream.computeInt32Size(7, dataType);
        }
        long originMsgTime = this.originMsgTime_;
        if (originMsgTime != 0) {
            totalSize += CodedOutputStream.computeInt64Size(8, originMsgTime);
        }
        this.memoizedSerializedSize = totalSize;
        return totalSize;
    }

    /**
     * Each parseFrom overload gives DEFAULT_INSTANCE to the library as the type to build.
     * Malformed input raises InvalidProtocolBufferException, and fields missing from the input
     * keep their defaults.
     */
    public static RecallGMsg parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (RecallGMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RecallGMsg parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RecallGMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RecallGMsg parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (RecallGMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RecallGMsg parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RecallGMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RecallGMsg parseFrom(InputStream input) throws IOException {
        return (RecallGMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RecallGMsg parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RecallGMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Expects a varint length before the message bytes, so several messages can follow one another
     * on one stream. Returns null if the stream is already at its end.
     */
    public static RecallGMsg parseDelimitedFrom(InputStream input) throws IOException {
        return (RecallGMsg) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RecallGMsg parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RecallGMsg) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RecallGMsg parseFrom(CodedInputStream input) throws IOException {
        return (RecallGMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RecallGMsg parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RecallGMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from an empty copy of the defaults, so every field reads as "" or 0 until set.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies the prototype's non-default fields onto the defaults, so the builder starts equal to
     * the prototype in everything writeTo would emit.
     */
    public static Builder newBuilder(RecallGMsg prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Wraps a RecallGMsg in instance and forwards each call to it. Getters read the current state.
     * Each set and clear method first calls copyOnWrite, so an instance already returned by
     * build() keeps its values when the builder changes later. Returning this lets calls be
     * chained.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<RecallGMsg, Builder> implements RecallGMsgOrBuilder {
        private Builder() {
            super(RecallGMsg.DEFAULT_INSTANCE);
        }

        @Override
        public String getId() {
            return ((RecallGMsg) this.instance).getId();
        }

        @Override
        public ByteString getIdBytes() {
            return ((RecallGMsg) this.instance).getIdBytes();
        }

        /**
         * The private setter throws NullPointerException for null, after copyOnWrite has already
         * run.
         */
        public Builder setId(String value) {
            copyOnWrite();
            ((RecallGMsg) this.instance).setId(value);
            return this;
        }

        /**
         * The private setter rejects bytes that are not valid UTF-8. The value is stored as a
         * decoded String, not as the given bytes.
         */
        public Builder setIdBytes(ByteString value) {
            copyOnWrite();
            ((RecallGMsg) this.instance).setIdBytes(value);
            return this;
        }

        public Builder clearId() {
            copyOnWrite();
            ((RecallGMsg) this.instance).clearId();
            return this;
        }

        @Override
        public long getTime() {
            return ((RecallGMsg) this.instance).getTime();
        }

        public Builder setTime(long value) {
            copyOnWrite();
            ((RecallGMsg) this.instance).setTime(value);
            return this;
        }

        public Builder clearTime() {
            copyOnWrite();
            ((RecallGMsg) this.instance).clearTime();
            return this;
        }

        @Override
        public String getFr() {
            return ((RecallGMsg) this.instance).getFr();
        }

        @Override
        public ByteString getFrBytes() {
            return ((RecallGMsg) this.instance).getFrBytes();
        }

        public Builder setFr(String value) {
            copyOnWrite();
            ((RecallGMsg) this.instance).setFr(value);
            return this;
        }

        public Builder setFrBytes(ByteString value) {
            copyOnWrite();
            ((RecallGMsg) this.instance).setFrBytes(value);
            return this;
        }

        public Builder clearFr() {
            copyOnWrite();
            ((RecallGMsg) this.instance).clearFr();
            return this;
        }

        @Override
        public String getTo() {
            return ((RecallGMsg) this.instance).getTo();
        }

        @Override
        public ByteString getToBytes() {
            return ((RecallGMsg) this.instance).getToBytes();
        }

        public Builder setTo(String value) {
            copyOnWrite();
            ((RecallGMsg) this.instance).setTo(value);
            return this;
        }

        public Builder setToBytes(ByteString value) {
            copyOnWrite();
            ((RecallGMsg) this.instance).setToBytes(value);
            return this;
        }

        public Builder clearTo() {
            copyOnWrite();
            ((RecallGMsg) this.instance).clearTo();
            return this;
        }

        @Override
        public String getMsgId() {
            return ((RecallGMsg) this.instance).getMsgId();
        }

        @Override
        public ByteString getMsgIdBytes() {
            return ((RecallGMsg) this.instance).getMsgIdBytes();
        }

        public Builder setMsgId(String value) {
            copyOnWrite();
            ((RecallGMsg) this.instance).setMsgId(value);
            return this;
        }

        public Builder setMsgIdBytes(ByteString value) {
            copyOnWrite();
            ((RecallGMsg) this.instance).setMsgIdBytes(value);
            return this;
        }

        public Builder clearMsgId() {
            copyOnWrite();
            ((RecallGMsg) this.instance).clearMsgId();
            return this;
        }

        @Override
        public String getNotice() {
            return ((RecallGMsg) this.instance).getNotice();
        }

        @Override
        public ByteString getNoticeBytes() {
            return ((RecallGMsg) this.instance).getNoticeBytes();
        }

        public Builder setNotice(String value) {
            copyOnWrite();
            ((RecallGMsg) this.instance).setNotice(value);
            return this;
        }

        public Builder setNoticeBytes(ByteString value) {
            copyOnWrite();
            ((RecallGMsg) this.instance).setNoticeBytes(value);
            return this;
        }

        public Builder clearNotice() {
            copyOnWrite();
            ((RecallGMsg) this.instance).clearNotice();
            return this;
        }

        @Override
        public int getDataType() {
            return ((RecallGMsg) this.instance).getDataType();
        }

        public Builder setDataType(int value) {
            copyOnWrite();
            ((RecallGMsg) this.instance).setDataType(value);
            return this;
        }

        public Builder clearDataType() {
            copyOnWrite();
            ((RecallGMsg) this.instance).clearDataType();
            return this;
        }

        @Override
        public long getOriginMsgTime() {
            return ((RecallGMsg) this.instance).getOriginMsgTime();
        }

        public Builder setOriginMsgTime(long value) {
            copyOnWrite();
            ((RecallGMsg) this.instance).setOriginMsgTime(value);
            return this;
        }

        public Builder clearOriginMsgTime() {
            copyOnWrite();
            ((RecallGMsg) this.instance).clearOriginMsgTime();
            return this;
        }
    }

    /**
     * The library base class calls this single entry point for type-specific work: new instances
     * and builders, field-by-field visiting, stream parsing, the default instance and the parser.
     * Any other operation throws UnsupportedOperationException.
     */
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RecallGMsg();
            // There are no required fields, so this always answers with a non-null value, which
            // the base class reads as initialized.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            // Nothing needs freezing, because every field is a primitive or an immutable String.
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            // Combines this with other field by field. Each call gets a presence flag for both
            // sides, true when the value is non-empty or non-zero, and the visitor chooses the
            // result. When merging, other's value wins only where it is non-default. For example,
            // this time 5 and other time 0 leaves 5.
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                RecallGMsg other = (RecallGMsg) arg1;
                this.id_ = visitor.visitString(!this.id_.isEmpty(), this.id_, !other.id_.isEmpty(), other.id_);
                this.time_ = visitor.visitLong(this.time_ != 0, this.time_, other.time_ != 0, other.time_);
                this.fr_ = visitor.visitString(!this.fr_.isEmpty(), this.fr_, !other.fr_.isEmpty(), other.fr_);
                this.to_ = visitor.visitString(!this.to_.isEmpty(), this.to_, !other.to_.isEmpty(), other.to_);
                this.msgId_ = visitor.visitString(!this.msgId_.isEmpty(), this.msgId_, !other.msgId_.isEmpty(), other.msgId_);
                this.notice_ = visitor.visitString(!this.notice_.isEmpty(), this.notice_, !other.notice_.isEmpty(), other.notice_);
                int dataType = this.dataType_;
                boolean hasDataType = dataType != 0;
                int otherDataType = other.dataType_;
                this.dataType_ = visitor.visitInt(hasDataType, dataType, otherDataType != 0, otherDataType);
                this.originMsgTime_ = visitor.visitLong(this.originMsgTime_ != 0, this.originMsgTime_, other.originMsgTime_ != 0, other.originMsgTime_);
                return this;
            // Reads tag and value pairs until the end of input and assigns each known field. If a
            // field appears twice, it keeps the later value, because each read overwrites the
            // field.
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // tag 0 marks the end of the input
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.id_ = input.readStringRequireUtf8();
                        } else if (tag == 16) {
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
                            this.dataType_ = input.readInt32();
                        } else if (tag == 64) {
                            this.originMsgTime_ = input.readInt64();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors are wrapped in RuntimeException so they can leave
                        // dynamicMethod, and the base class's parse methods unwrap them. An
                        // IOException is first turned into InvalidProtocolBufferException so
                        // callers see one exception type.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                    } catch (Throwable throwable) {
                        throw throwable;
                    }
                }
                return DEFAULT_INSTANCE;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: this unsynchronized check avoids taking the lock after
                // the first call. The second check inside the lock keeps two threads from each
                // creating a parser.
                if (PARSER == null) {
                    synchronized (RecallGMsg.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Runs once when the class loads. Static initializers run in source order, so
        // DEFAULT_INSTANCE has already been assigned by this point.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static RecallGMsg getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<RecallGMsg> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Null is rejected here instead of stored, which keeps the isEmpty calls in writeTo,
     * getSerializedSize and dynamicMethod from failing.
     */
    private void setId(String value) {
        if (value != null) {
            this.id_ = value;
            return;
        }
        throw new NullPointerException();
    }

    /**
     * checkByteStringIsUtf8 throws IllegalArgumentException for invalid UTF-8 before the field
     * changes, so a rejected value leaves the old one in place.
     */
    private void setIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.id_ = value.toStringUtf8();
    }

    private void clearId() {
        // Resets to the default instance's value, the empty string, which writeTo then omits.
        this.id_ = getDefaultInstance().getId();
    }

    private void setTime(long value) {
        // Setting zero here is the same as clearTime, because writeTo leaves the field out either
        // way.
        this.time_ = value;
    }

    private void clearTime() {
        this.time_ = 0;
    }

    private void setFr(String value) {
        if (value != null) {
            this.fr_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setFrBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.fr_ = value.toStringUtf8();
    }

    private void clearFr() {
        this.fr_ = getDefaultInstance().getFr();
    }

    private void setTo(String value) {
        if (value != null) {
            this.to_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setToBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.to_ = value.toStringUtf8();
    }

    private void clearTo() {
        this.to_ = getDefaultInstance().getTo();
    }

    private void setMsgId(String value) {
        if (value != null) {
            this.msgId_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setMsgIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.msgId_ = value.toStringUtf8();
    }

    private void clearMsgId() {
        this.msgId_ = getDefaultInstance().getMsgId();
    }

    private void setNotice(String value) {
        if (value != null) {
            this.notice_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setNoticeBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.notice_ = value.toStringUtf8();
    }

    private void clearNotice() {
        this.notice_ = getDefaultInstance().getNotice();
    }

    private void setDataType(int value) {
        // Any int is accepted. 0 means absent on the wire, and a negative value costs ten bytes
        // when written.
        this.dataType_ = value;
    }

    private void clearDataType() {
        this.dataType_ = 0;
    }

    private void setOriginMsgTime(long value) {
        this.originMsgTime_ = value;
    }

    private void clearOriginMsgTime() {
        this.originMsgTime_ = 0;
    }
}
