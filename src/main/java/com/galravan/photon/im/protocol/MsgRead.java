/*
 * Holds one protobuf-lite message with an id string, a 64-bit time, fr and to strings, a repeated
 * list of message-id strings and a repeated list of int data types, and converts it to and from
 * the protobuf wire format. The private setters are called only from the nested Builder, which
 * runs copyOnWrite before each change. The static parseFrom methods hand DEFAULT_INSTANCE to the
 * library, which gets a fresh instance through dynamicMethod, fills it in MERGE_FROM_STREAM and
 * then freezes its lists in MAKE_IMMUTABLE. writeTo and getSerializedSize walk the same fields in
 * field-number order and skip scalars that equal their default.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal.IntList;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Scalars use the empty string and 0 as "unset", so a value set to empty or zero cannot be told
 * apart on the wire from one never set.
 */
public final class MsgRead extends GeneratedMessageLite implements MsgReadOrBuilder {
    /**
     * Each wire tag read in MERGE_FROM_STREAM is (field number << 3) | wire type; for example ID 1
     * with the length-delimited type 2 gives tag 10.
     */
    public static final int DATATYPE_FIELD_NUMBER = 6;
    /**
     * Shared empty instance, created and frozen in the static block; parsing and newBuilder start
     * from it, and the clear methods read defaults from it.
     */
    private static final MsgRead DEFAULT_INSTANCE;
    public static final int FR_FIELD_NUMBER = 3;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int MSGIDS_FIELD_NUMBER = 5;
    /**
     * Built lazily in GET_PARSER with a double-checked null test; volatile makes a thread that
     * skips the lock see a fully constructed parser.
     */
    private static volatile Parser<MsgRead> PARSER = null;
    public static final int TIME_FIELD_NUMBER = 2;
    public static final int TO_FIELD_NUMBER = 4;
    /**
     * Touched only in VISIT, where a merge ORs in the other message's bits.
     */
    private int bitField0_;
    /**
     * Starts as the library's shared empty list, which is not modifiable, so every write must
     * first swap in a private copy.
     */
    private IntList dataType_ = GeneratedMessageLite.emptyIntList();
    private String fr_ = "";
    private String id_ = "";
    /**
     * Same sharing rule as dataType_: copy before the first add or set.
     */
    private ProtobufList<String> msgIds_ = GeneratedMessageLite.emptyProtobufList();
    /**
     * 0 counts as unset, so it is neither written nor counted in the size.
     */
    private long time_;
    private String to_ = "";

    /**
     * Instances are created only inside this class, by the static block and NEW_MUTABLE_INSTANCE;
     * callers go through the Builder or parseFrom.
     */
    private MsgRead() {
    }

    @Override
    public String getId() {
        return this.id_;
    }

    @Override
    public ByteString getIdBytes() {
        // Encodes to UTF-8 on every call; no byte form is stored.
        return ByteString.copyFromUtf8(this.id_);
    }

    private void setId(String value) {
        // Calling getClass on null throws NullPointerException, so a null value fails before the
        // field changes.
        value.getClass();
        this.id_ = value;
    }

    private void clearId() {
        // Resets to the default instance's empty string, which writeTo then leaves out.
        this.id_ = getDefaultInstance().getId();
    }

    private void setIdBytes(ByteString value) {
        // Bytes that are not valid UTF-8 are rejected before id_ is touched.
        checkByteStringIsUtf8(value);
        this.id_ = value.toStringUtf8();
    }

    @Override
    public long getTime() {
        return this.time_;
    }

    /**
     * Setting 0 has the same effect on the wire as clearTime, because zero is never written.
     */
    private void setTime(long value) {
        this.time_ = value;
    }

    private void clearTime() {
        this.time_ = 0;
    }

    @Override
    public String getFr() {
        return this.fr_;
    }

    @Override
    public ByteString getFrBytes() {
        return ByteString.copyFromUtf8(this.fr_);
    }

    private void setFr(String value) {
        // Rejects null the same way as setId.
        value.getClass();
        this.fr_ = value;
    }

    private void clearFr() {
        this.fr_ = getDefaultInstance().getFr();
    }

    private void setFrBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.fr_ = value.toStringUtf8();
    }

    @Override
    public String getTo() {
        return this.to_;
    }

    @Override
    public ByteString getToBytes() {
        return ByteString.copyFromUtf8(this.to_);
    }

    private void setTo(String value) {
        value.getClass();
        this.to_ = value;
    }

    private void clearTo() {
        this.to_ = getDefaultInstance().getTo();
    }

    private void setToBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.to_ = value.toStringUtf8();
    }

    @Override
    public List<String> getMsgIdsList() {
        // Hands back the field itself; the Builder wraps it in an unmodifiable view because its
        // instance's list may still be modifiable.
        return this.msgIds_;
    }

    @Override
    public int getMsgIdsCount() {
        return this.msgIds_.size();
    }

    @Override
    public String getMsgIds(int index) {
        // Standard List indexing: an index outside 0 to count minus one throws
        // IndexOutOfBoundsException.
        return this.msgIds_.get(index);
    }

    @Override
    public ByteString getMsgIdsBytes(int index) {
        return ByteString.copyFromUtf8(this.msgIds_.get(index));
    }

    /**
     * Swaps in a modifiable copy only when the current list is frozen or is the shared empty list;
     * after that the list belongs to this instance alone.
     */
    private void ensureMsgIdsIsMutable() {
        ProtobufList<String> protobufList = this.msgIds_;
        if (!protobufList.isModifiable()) {
            this.msgIds_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    private void setMsgIds(int index, String value) {
        value.getClass();
        ensureMsgIdsIsMutable();
        // The index must already exist; set does not grow the list.
        this.msgIds_.set(index, value);
    }

    private void addMsgIds(String value) {
        value.getClass();
        ensureMsgIdsIsMutable();
        this.msgIds_.add(value);
    }

    private void addAllMsgIds(Iterable<String> values) {
        ensureMsgIdsIsMutable();
        // The raw casts only fit the list types to the shared addAll helper; values are appended
        // in iteration order.
        AbstractMessageLite.addAll((Iterable) values, (List) this.msgIds_);
    }

    private void clearMsgIds() {
        // Replaces the list rather than emptying it, so a frozen list that another instance still
        // holds is never modified.
        this.msgIds_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void addMsgIdsBytes(ByteString value) {
        value.getClass();
        // Both the null check and the UTF-8 check run before the copy, so a rejected value leaves
        // the list as it was.
        AbstractMessageLite.checkByteStringIsUtf8(value);
        ensureMsgIdsIsMutable();
        this.msgIds_.add(value.toStringUtf8());
    }

    @Override
    public List<Integer> getDataTypeList() {
        return this.dataType_;
    }

    @Override
    public int getDataTypeCount() {
        return this.dataType_.size();
    }

    @Override
    public int getDataType(int index) {
        return this.dataType_.getInt(index);
    }

    private void ensureDataTypeIsMutable() {
        IntList intList = this.dataType_;
        if (!intList.isModifiable()) {
            // Same copy-before-write rule as ensureMsgIdsIsMutable, using the primitive IntList to
            // avoid boxing.
            this.dataType_ = GeneratedMessageLite.mutableCopy(intList);
        }
    }

    private void setDataType(int index, int value) {
        ensureDataTypeIsMutable();
        this.dataType_.setInt(index, value);
    }

    private void addDataType(int value) {
        ensureDataTypeIsMutable();
        // addInt stores the primitive value without boxing it.
        this.dataType_.addInt(value);
    }

    private void addAllDataType(Iterable<? extends Integer> values) {
        ensureDataTypeIsMutable();
        AbstractMessageLite.addAll((Iterable) values, (List) this.dataType_);
    }

    private void clearDataType() {
        // Replaced, not emptied, for the same sharing reason as clearMsgIds.
        this.dataType_ = GeneratedMessageLite.emptyIntList();
    }

    public static MsgRead parseFrom(ByteString data) throws InvalidProtocolBufferException {
        // Every parse overload passes DEFAULT_INSTANCE as the prototype; malformed input surfaces
        // as InvalidProtocolBufferException.
        return (MsgRead) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MsgRead parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MsgRead) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MsgRead parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (MsgRead) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MsgRead parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MsgRead) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MsgRead parseFrom(InputStream input) throws IOException {
        return (MsgRead) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MsgRead parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (MsgRead) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MsgRead parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a varint length prefix first and then exactly that many bytes as one message, so
        // several messages can share one stream.
        return (MsgRead) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static MsgRead parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (MsgRead) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MsgRead parseFrom(CodedInputStream input) throws IOException {
        return (MsgRead) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MsgRead parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (MsgRead) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // The builder starts from the empty default instance.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(MsgRead prototype) {
        // Merging the prototype in copies its non-empty scalars and appends its list entries.
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * Wraps a private MsgRead held in instance; getters read straight through, and setters call
     * copyOnWrite first so a message already returned by build() is not changed by later edits.
     */
    public static final class Builder extends GeneratedMessageLite.Builder implements MsgReadOrBuilder {
        private Builder() {
            super(MsgRead.DEFAULT_INSTANCE);
        }

        @Override
        public String getId() {
            return ((MsgRead) this.instance).getId();
        }

        @Override
        public ByteString getIdBytes() {
            return ((MsgRead) this.instance).getIdBytes();
        }

        public Builder setId(String value) {
            copyOnWrite();
            ((MsgRead) this.instance).setId(value);
            return this;
        }

        public Builder clearId() {
            copyOnWrite();
            ((MsgRead) this.instance).clearId();
            return this;
        }

        public Builder setIdBytes(ByteString value) {
            copyOnWrite();
            ((MsgRead) this.instance).setIdBytes(value);
            return this;
        }

        @Override
        public long getTime() {
            return ((MsgRead) this.instance).getTime();
        }

        public Builder setTime(long value) {
            copyOnWrite();
            ((MsgRead) this.instance).setTime(value);
            return this;
        }

        public Builder clearTime() {
            copyOnWrite();
            ((MsgRead) this.instance).clearTime();
            return this;
        }

        @Override
        public String getFr() {
            return ((MsgRead) this.instance).getFr();
        }

        @Override
        public ByteString getFrBytes() {
            return ((MsgRead) this.instance).getFrBytes();
        }

        public Builder setFr(String value) {
            copyOnWrite();
            ((MsgRead) this.instance).setFr(value);
            return this;
        }

        public Builder clearFr() {
            copyOnWrite();
            ((MsgRead) this.instance).clearFr();
            return this;
        }

        public Builder setFrBytes(ByteString value) {
            copyOnWrite();
            ((MsgRead) this.instance).setFrBytes(value);
            return this;
        }

        @Override
        public String getTo() {
            return ((MsgRead) this.instance).getTo();
        }

        @Override
        public ByteString getToBytes() {
            return ((MsgRead) this.instance).getToBytes();
        }

        public Builder setTo(String value) {
            copyOnWrite();
            ((MsgRead) this.instance).setTo(value);
            return this;
        }

        public Builder clearTo() {
            copyOnWrite();
            ((MsgRead) this.instance).clearTo();
            return this;
        }

        public Builder setToBytes(ByteString value) {
            copyOnWrite();
            ((MsgRead) this.instance).setToBytes(value);
            return this;
        }

        @Override
        public List<String> getMsgIdsList() {
            // Wrapped so callers cannot change the list while building without going through
            // copyOnWrite.
            return Collections.unmodifiableList(((MsgRead) this.instance).getMsgIdsList());
        }

        @Override
        public int getMsgIdsCount() {
            return ((MsgRead) this.instance).getMsgIdsCount();
        }

        @Override
        public String getMsgIds(int index) {
            return ((MsgRead) this.instance).getMsgIds(index);
        }

        @Override
        public ByteString getMsgIdsBytes(int index) {
            return ((MsgRead) this.instance).getMsgIdsBytes(index);
        }

        public Builder setMsgIds(int index, String value) {
            copyOnWrite();
            ((MsgRead) this.instance).setMsgIds(index, value);
            return this;
        }

        public Builder addMsgIds(String value) {
            copyOnWrite();
            ((MsgRead) this.instance).addMsgIds(value);
            return this;
        }

        public Builder addAllMsgIds(Iterable<String> values) {
            copyOnWrite();
            ((MsgRead) this.instance).addAllMsgIds(values);
            return this;
        }

        public Builder clearMsgIds() {
            copyOnWrite();
            ((MsgRead) this.instance).clearMsgIds();
            return this;
        }

        public Builder addMsgIdsBytes(ByteString value) {
            copyOnWrite();
            ((MsgRead) this.instance).addMsgIdsBytes(value);
            return this;
        }

        @Override
        public List<Integer> getDataTypeList() {
            // Same read-only wrapping as getMsgIdsList.
            return Collections.unmodifiableList(((MsgRead) this.instance).getDataTypeList());
        }

        @Override
        public int getDataTypeCount() {
            return ((MsgRead) this.instance).getDataTypeCount();
        }

        @Override
        public int getDataType(int index) {
            return ((MsgRead) this.instance).getDataType(index);
        }

        public Builder setDataType(int index, int value) {
            copyOnWrite();
            ((MsgRead) this.instance).setDataType(index, value);
            return this;
        }

        public Builder addDataType(int value) {
            copyOnWrite();
            ((MsgRead) this.instance).addDataType(value);
            return this;
        }

        public Builder addAllDataType(Iterable<? extends Integer> values) {
            copyOnWrite();
            ((MsgRead) this.instance).addAllDataType(values);
            return this;
        }

        public Builder clearDataType() {
            copyOnWrite();
            ((MsgRead) this.instance).clearDataType();
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // Loop-exit flag for MERGE_FROM_STREAM; set to 1 when the input ends.
        int i = 0;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MsgRead();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Only the two lists need freezing, since the strings and the long cannot change
                // in place.
                this.msgIds_.makeImmutable();
                this.dataType_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                MsgRead other = (MsgRead) arg1;
                // Each scalar counts as present when it is non-empty or non-zero; the visitor
                // chooses which side's value is kept, and visitList and visitIntList combine the
                // lists.
                this.id_ = visitor.visitString(!this.id_.isEmpty(), this.id_, !other.id_.isEmpty(), other.id_);
                this.time_ = visitor.visitLong(this.time_ != 0, this.time_, other.time_ != 0, other.time_);
                this.fr_ = visitor.visitString(!this.fr_.isEmpty(), this.fr_, !other.fr_.isEmpty(), other.fr_);
                this.to_ = visitor.visitString(!this.to_.isEmpty(), this.to_, !other.to_.isEmpty(), other.to_);
                this.msgIds_ = visitor.visitList(this.msgIds_, other.msgIds_);
                this.dataType_ = visitor.visitIntList(this.dataType_, other.dataType_);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            // Reads tags until tag 0 (end of input) or until skipField returns false on an
            // end-group tag; unknown fields are skipped, and a scalar field seen twice keeps the
            // last value.
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                while (i == 0) {
                    try {
                        int k = input.readTag();
                        if (k == 0) {
                            i = 1;
                        } else if (k == 10) {
                            // Tag 10 = field 1 << 3 | 2, a length-delimited string.
                            this.id_ = input.readStringRequireUtf8();
                        } else if (k == 16) {
                            // Tag 16 = field 2 with the varint type.
                            this.time_ = input.readInt64();
                        } else if (k == 26) {
                            this.fr_ = input.readStringRequireUtf8();
                        } else if (k == 34) {
                            this.to_ = input.readStringRequireUtf8();
                        } else if (k == 42) {
                            // Each occurrence of tag 42 appends one id, so n ids arrive as n
                            // separate fields.
                            String s = input.readStringRequireUtf8();
                            if (!this.msgIds_.isModifiable()) {
                                this.msgIds_ = GeneratedMessageLite.mutableCopy(this.msgIds_);
                            }
                            this.msgIds_.add(s);
                        } else if (k == 48) {
                            // Tag 48 is a single unpacked varint for field 6.
                            if (!this.dataType_.isModifiable()) {
                                this.dataType_ = GeneratedMessageLite.mutableCopy(this.dataType_);
                            }
                                                        this.dataType_.addInt(input.readInt32());
                        } else if (k == 50) {
                            // Tag 50 is the packed form of field 6: a byte length, then varints up
                            // to it; for example, length 3 holding bytes 01 02 03 appends 1, 2 and
                            // 3.
                            int length = input.readInt32();
                            // pushLimit returns the outer limit, which popLimit restores so later
                            // fields are bounded by it again.
                            int limit = input.pushLimit(length);
                            // bytes left before the pushed limit, -1 when no limit is set
                            if (!this.dataType_.isModifiable()) {
                                // An empty packed run does not copy the list, so the shared empty
                                // list stays in place.
                                if (input.getBytesUntilLimit() > 0) {
                                    this.dataType_ = GeneratedMessageLite.mutableCopy(this.dataType_);
                                }
                            }
                            while (true) {
                                if (input.getBytesUntilLimit() <= 0) {
                                    break;
                                }
                                                                this.dataType_.addInt(input.readInt32());
                            }
                            // Restoring the outer limit is required; without it, every later read
                            // would stop at this field's end.
                            input.popLimit(limit);
                        } else if (!input.skipField(k)) {
                            i = 1;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so parse errors are
                        // wrapped; a plain IOException is first turned into an
                        // InvalidProtocolBufferException.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    }
                }
                break;
            // Falls through to the final return of DEFAULT_INSTANCE, as MERGE_FROM_STREAM does
            // after its loop.
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (MsgRead.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    static {
        // Runs once at class load; the instance is frozen right after it is stored in
        // DEFAULT_INSTANCE.
        MsgRead defaultInstance = new MsgRead();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    public static MsgRead getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<MsgRead> parser() {
        // Returns the same lazily built PARSER that GET_PARSER hands out.
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills memoizedSerializedSize before writing.
        getSerializedSize();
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
        // Each id is written with its own tag 42, in list order.
        for (int i = 0; i < this.msgIds_.size(); i++) {
            output.writeString(5, this.msgIds_.get(i));
        }
        for (int i2 = 0; i2 < this.dataType_.size(); i2++) {
                        // Data types are written unpacked, one tag 48 per value, which matches the
                        // one tag byte per element counted in getSerializedSize.
                        output.writeInt32(6, this.dataType_.getInt(i2));
        }
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // Any value other than -1 is a size cached by an earlier call.
        if (size != -1) {
            return size;
        }
        int size2 = 0;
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
        int dataSize = 0;
        for (int i = 0; i < this.msgIds_.size(); i++) {
            dataSize += CodedOutputStream.computeStringSizeNoTag(this.msgIds_.get(i));
        }
        // Adds one tag byte per id, since tag 42 fits in one byte; for example, ids "ab" and "c"
        // give (1+2)+(1+1) data bytes plus 2 tag bytes, 7 in all.
        int size3 = size2 + dataSize + (getMsgIdsList().size() * 1);
        int dataSize2 = 0;
        for (int i2 = 0; i2 < this.dataType_.size(); i2++) {
                        dataSize2 += CodedOutputStream.computeInt32SizeNoTag(this.dataType_.getInt(i2));
        }
        // Same for data types: tag 48 is one byte; values 1 and 300 give 1 + 2 data bytes + 2 tags
        // = 5, and a negative value takes 10 bytes as a sign-extended varint.
        int size4 = size3 + dataSize2 + (getDataTypeList().size() * 1);
        this.memoizedSerializedSize = size4;
        return size4;
    }
}
