/*
 * A protocol-buffer lite message that carries a string id, a 64-bit time, the strings fr and to,
 * and a repeated list of message-id strings, using field numbers 1 to 5. The outer class holds the
 * values and their private mutators. The nested Builder calls copyOnWrite before each change and
 * then forwards to those mutators. Static parse methods pass DEFAULT_INSTANCE to
 * GeneratedMessageLite, which calls back into dynamicMethod to create instances, read fields,
 * merge and freeze. writeTo and getSerializedSize skip any field still at its default (empty
 * string or zero time), so such values never appear on the wire.
 */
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
 * Instances come only from parsing, the Builder or the default instance, because the constructor
 * is private.
 */
public final class DelMsg extends GeneratedMessageLite implements DelMsgOrBuilder {
    public static final int FR_FIELD_NUMBER = 3;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int MSGIDS_FIELD_NUMBER = 5;
    public static final int TIME_FIELD_NUMBER = 2;
    public static final int TO_FIELD_NUMBER = 4;
    /**
     * Shared empty prototype, frozen in the static block below. Builders, parsers and the clear
     * methods all read from it, so it must never be changed.
     */
    private static final DelMsg DEFAULT_INSTANCE;
    /**
     * Created lazily in dynamicMethod. It is volatile so the double-checked locking there hands
     * other threads a fully built parser.
     */
    private static volatile Parser PARSER;
    /**
     * Only touched during a merge, where the other message's bits are OR-ed in.
     */
    private int bitField0_;
    private String id_ = "";
    private long time_;
    private String fr_ = "";
    private String to_ = "";
    /**
     * Starts as the library's shared unmodifiable empty list. ensureMsgIdsIsMutable swaps in a
     * private copy before the first write.
     */
    private Internal.ProtobufList msgIds_ = GeneratedMessageLite.emptyProtobufList();

    static {
        DelMsg delMsg = new DelMsg();
        DEFAULT_INSTANCE = delMsg;
        // Freezes the repeated list through the freeze operation in dynamicMethod, so the shared
        // default can never gain ids.
        delMsg.makeImmutable();
    }

    private DelMsg() {
    }

    private void addAllMsgIds(Iterable<String> iterable) {
        // The list is copied first, so a list shared with another instance is never appended to.
        ensureMsgIdsIsMutable();
        AbstractMessageLite.addAll(iterable, this.msgIds_);
    }

    private void addMsgIds(String str) {
        // Calling getClass on null throws NullPointerException, which rejects a null id before the
        // list is touched.
        str.getClass();
        ensureMsgIdsIsMutable();
        this.msgIds_.add(str);
    }

    private void addMsgIdsBytes(ByteString byteString) {
        byteString.getClass();
        // Rejects bytes that are not valid UTF-8 before anything changes, so the list only ever
        // holds decoded strings.
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        ensureMsgIdsIsMutable();
        this.msgIds_.add(byteString.toStringUtf8());
    }

    private void clearFr() {
        // Resets to the default's empty string. An empty fr is also what writeTo treats as absent.
        this.fr_ = getDefaultInstance().getFr();
    }

    private void clearId() {
        this.id_ = getDefaultInstance().getId();
    }

    private void clearMsgIds() {
        // Swaps in the shared empty list instead of clearing in place, so a list that another
        // instance may share keeps its contents.
        this.msgIds_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearTime() {
        this.time_ = 0;
    }

    private void clearTo() {
        this.to_ = getDefaultInstance().getTo();
    }

    private void ensureMsgIdsIsMutable() {
        Internal.ProtobufList list = this.msgIds_;
        // Only copies when the current list is frozen or shared-empty. Later writes then go
        // straight to the private copy.
        if (!list.isModifiable()) {
            this.msgIds_ = GeneratedMessageLite.mutableCopy(list);
        }
    }

    public static DelMsg getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static DelMsg parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (DelMsg) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static DelMsg parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (DelMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setFr(String str) {
        str.getClass();
        this.fr_ = str;
    }

    private void setFrBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.fr_ = byteString.toStringUtf8();
    }

    private void setId(String str) {
        str.getClass();
        this.id_ = str;
    }

    private void setIdBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.id_ = byteString.toStringUtf8();
    }

    /**
     * The index must name an existing entry; this replaces it and does not insert.
     */
    private void setMsgIds(int index, String str) {
        str.getClass();
        ensureMsgIdsIsMutable();
        this.msgIds_.set(index, str);
    }

    /**
     * Zero is indistinguishable from unset: it is neither written nor preferred during a merge.
     */
    private void setTime(long time) {
        this.time_ = time;
    }

    private void setTo(String str) {
        str.getClass();
        this.to_ = str;
    }

    private void setToBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.to_ = byteString.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object first, Object second) {
        // Dispatches on the ordinal of the library's operation enum; each case number answers one
        // request made by GeneratedMessageLite.
        switch (methodToInvoke.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                // merge the fields of another message through the visitor
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) first;
                DelMsg other = (DelMsg) second;
                // The presence flags come from emptiness. With the merge visitor, a non-empty
                // value in the other message replaces this one. For example, this id "a" and other
                // id "" keeps "a", while other id "b" gives "b".
                this.id_ = visitor.visitString(!this.id_.isEmpty(), this.id_, !other.id_.isEmpty(), other.id_);
                long time = this.time_;
                boolean hasTime = time != 0;
                long otherTime = other.time_;
                // A time of 0 counts as absent, so merging a message with time 0 keeps the current
                // time.
                this.time_ = visitor.visitLong(hasTime, time, otherTime != 0, otherTime);
                this.fr_ = visitor.visitString(!this.fr_.isEmpty(), this.fr_, !other.fr_.isEmpty(), other.fr_);
                this.to_ = visitor.visitString(!this.to_.isEmpty(), this.to_, !other.to_.isEmpty(), other.to_);
                // With the merge visitor, the other message's ids are appended after this
                // message's ids, with no duplicate removal.
                this.msgIds_ = visitor.visitList(this.msgIds_, other.msgIds_);
                // The bits are combined only for a real merge, not for other visitors that walk
                // the fields.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            case 2:
                // read fields from the coded stream until the end tag or an unskippable field
                CodedInputStream input = (CodedInputStream) first;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) second;
                // Set on tag 0 (end of input) or on a tag that skipField refuses. The next pass
                // through the loop then returns.
                boolean done = false;
                while (true) {
                    if (!done) {
                        try {
                            // A tag is the field number shifted left by 3, OR-ed with the wire
                            // type. 10 = 1<<3|2 is the length-delimited id, 16 = 2<<3|0 is the
                            // varint time, and 26, 34 and 42 are fr, to and msgIds.
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                this.id_ = input.readStringRequireUtf8();
                            } else if (tag == 16) {
                                // If a scalar field appears more than once, the last occurrence
                                // overwrites the earlier ones.
                                this.time_ = input.readInt64();
                            } else if (tag == 26) {
                                this.fr_ = input.readStringRequireUtf8();
                            } else if (tag == 34) {
                                this.to_ = input.readStringRequireUtf8();
                            } else if (tag == 42) {
                                // Each occurrence of field 5 adds one id, kept in stream order.
                                // The list is made writable inline, just as ensureMsgIdsIsMutable
                                // does.
                                String value = input.readStringRequireUtf8();
                                Internal.ProtobufList list = this.msgIds_;
                                if (!list.isModifiable()) {
                                    this.msgIds_ = GeneratedMessageLite.mutableCopy(list);
                                }
                                this.msgIds_.add(value);
                            } else if (!input.skipField(tag)) {
                                // Unknown fields are skipped and dropped. skipField returns false
                                // for an end-group tag, which ends this message.
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod cannot throw checked exceptions, so parse errors leave
                            // wrapped in a RuntimeException.
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            // Plain I/O failures are first turned into
                            // InvalidProtocolBufferException, so the wrapped cause has the same
                            // type in both catch blocks.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                        } catch (Throwable t) {
                            throw t;
                        }
                    } else {
                        // The parsed values were written into this instance; the return value here
                        // only signals that reading is finished.
                        return DEFAULT_INSTANCE;
                    }
                }
            case 3:
                // make the repeated field immutable
                this.msgIds_.makeImmutable();
                return null;
            case 4:
                // A fresh, writable instance, such as the one a builder copies into before its
                // first change.
                return new DelMsg();
            case 5:
                return new Builder();
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // Double-checked locking, so at most one parser is installed even when several
                // threads ask at once.
                if (PARSER == null) {
                    synchronized (DelMsg.class) {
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

    @Override
    public String getFr() {
        return this.fr_;
    }

    @Override
    public ByteString getFrBytes() {
        // Builds a new UTF-8 ByteString on every call; nothing is cached.
        return ByteString.copyFromUtf8(this.fr_);
    }

    @Override
    public String getId() {
        return this.id_;
    }

    @Override
    public ByteString getIdBytes() {
        return ByteString.copyFromUtf8(this.id_);
    }

    @Override
    public String getMsgIds(int index) {
        // Throws if the index is outside 0 to getMsgIdsCount() - 1.
        return (String) this.msgIds_.get(index);
    }

    @Override
    public ByteString getMsgIdsBytes(int index) {
        return ByteString.copyFromUtf8((String) this.msgIds_.get(index));
    }

    @Override
    public int getMsgIdsCount() {
        return this.msgIds_.size();
    }

    @Override
    public List<String> getMsgIdsList() {
        // Returns the internal list itself. Once frozen it rejects changes; the Builder wraps it
        // before handing it out.
        return this.msgIds_;
    }

    @Override
    public int getSerializedSize() {
        int memoized = this.memoizedSerializedSize;
        // -1 means not yet computed; any other value is the cached byte count.
        if (memoized != -1) {
            return memoized;
        }
        // Each string field costs its tag byte, a varint length and the UTF-8 bytes. For example,
        // id "ab" gives 1 + 1 + 2 = 4 bytes.
        int size = this.id_.isEmpty() ? 0 : CodedOutputStream.computeStringSize(1, getId());
        long time = this.time_;
        if (time != 0) {
            size += CodedOutputStream.computeInt64Size(2, time);
        }
        if (!this.fr_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, getFr());
        }
        if (!this.to_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, getTo());
        }
        int msgIdsSize = 0;
        for (int i = 0; i < this.msgIds_.size(); i++) {
            // Counts only the length prefix and bytes of each id; the tags are added below.
            msgIdsSize += CodedOutputStream.computeStringSizeNoTag((String) this.msgIds_.get(i));
        }
        // Adds one byte per id for tag 42, which fits in a single varint byte. For example, ids
        // "a" and "bc" give (2 + 3) + 2 = 7 bytes.
        int total = getMsgIdsList().size() + size + msgIdsSize;
        // Cached, so later calls skip the loop and return the stored total.
        this.memoizedSerializedSize = total;
        return total;
    }

    @Override
    public long getTime() {
        return this.time_;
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
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Fields are written in field-number order, using the same skip rules that
        // getSerializedSize counts.
        if (!this.id_.isEmpty()) {
            codedOutputStream.writeString(1, getId());
        }
        long time = this.time_;
        if (time != 0) {
            codedOutputStream.writeInt64(2, time);
        }
        if (!this.fr_.isEmpty()) {
            codedOutputStream.writeString(3, getFr());
        }
        if (!this.to_.isEmpty()) {
            codedOutputStream.writeString(4, getTo());
        }
        for (int i = 0; i < this.msgIds_.size(); i++) {
            // Each id is its own field-5 entry. An empty string inside the list is still written,
            // unlike the scalar strings.
            codedOutputStream.writeString(5, (String) this.msgIds_.get(i));
        }
    }

    public static Builder newBuilder(DelMsg delMsg) {
        // Starts from a fresh builder and copies every field of the given message into it by
        // merging.
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(delMsg);
    }

    public static DelMsg parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        // Reads a varint length prefix first, then parses exactly that many bytes.
        return (DelMsg) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static DelMsg parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (DelMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static DelMsg parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return (DelMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static DelMsg parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (DelMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static DelMsg parseFrom(InputStream inputStream) throws IOException {
        return (DelMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static DelMsg parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (DelMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static DelMsg parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (DelMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static DelMsg parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (DelMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    /**
     * Each mutator calls copyOnWrite first, so a message already handed out by build() is not
     * changed by later calls.
     */
    public static final class Builder extends GeneratedMessageLite.Builder implements DelMsgOrBuilder {
        public Builder addAllMsgIds(Iterable<String> iterable) {
            copyOnWrite();
            ((DelMsg) this.instance).addAllMsgIds(iterable);
            return this;
        }

        public Builder addMsgIds(String str) {
            copyOnWrite();
            ((DelMsg) this.instance).addMsgIds(str);
            return this;
        }

        public Builder addMsgIdsBytes(ByteString byteString) {
            copyOnWrite();
            ((DelMsg) this.instance).addMsgIdsBytes(byteString);
            return this;
        }

        public Builder clearFr() {
            copyOnWrite();
            ((DelMsg) this.instance).clearFr();
            return this;
        }

        public Builder clearId() {
            copyOnWrite();
            ((DelMsg) this.instance).clearId();
            return this;
        }

        public Builder clearMsgIds() {
            copyOnWrite();
            ((DelMsg) this.instance).clearMsgIds();
            return this;
        }

        public Builder clearTime() {
            copyOnWrite();
            ((DelMsg) this.instance).clearTime();
            return this;
        }

        public Builder clearTo() {
            copyOnWrite();
            ((DelMsg) this.instance).clearTo();
            return this;
        }

        @Override
        public String getFr() {
            return ((DelMsg) this.instance).getFr();
        }

        @Override
        public ByteString getFrBytes() {
            return ((DelMsg) this.instance).getFrBytes();
        }

        @Override
        public String getId() {
            return ((DelMsg) this.instance).getId();
        }

        @Override
        public ByteString getIdBytes() {
            return ((DelMsg) this.instance).getIdBytes();
        }

        @Override
        public String getMsgIds(int index) {
            return ((DelMsg) this.instance).getMsgIds(index);
        }

        @Override
        public ByteString getMsgIdsBytes(int index) {
            return ((DelMsg) this.instance).getMsgIdsBytes(index);
        }

        @Override
        public int getMsgIdsCount() {
            return ((DelMsg) this.instance).getMsgIdsCount();
        }

        @Override
        public List<String> getMsgIdsList() {
            // Wrapped so that callers can only change the builder's ids through its own methods.
            return Collections.unmodifiableList(((DelMsg) this.instance).getMsgIdsList());
        }

        @Override
        public long getTime() {
            return ((DelMsg) this.instance).getTime();
        }

        @Override
        public String getTo() {
            return ((DelMsg) this.instance).getTo();
        }

        @Override
        public ByteString getToBytes() {
            return ((DelMsg) this.instance).getToBytes();
        }

        public Builder setFr(String str) {
            copyOnWrite();
            ((DelMsg) this.instance).setFr(str);
            return this;
        }

        public Builder setFrBytes(ByteString byteString) {
            copyOnWrite();
            ((DelMsg) this.instance).setFrBytes(byteString);
            return this;
        }

        public Builder setId(String str) {
            copyOnWrite();
            ((DelMsg) this.instance).setId(str);
            return this;
        }

        public Builder setIdBytes(ByteString byteString) {
            copyOnWrite();
            ((DelMsg) this.instance).setIdBytes(byteString);
            return this;
        }

        public Builder setMsgIds(int index, String str) {
            copyOnWrite();
            ((DelMsg) this.instance).setMsgIds(index, str);
            return this;
        }

        public Builder setTime(long time) {
            copyOnWrite();
            ((DelMsg) this.instance).setTime(time);
            return this;
        }

        public Builder setTo(String str) {
            copyOnWrite();
            ((DelMsg) this.instance).setTo(str);
            return this;
        }

        public Builder setToBytes(ByteString byteString) {
            copyOnWrite();
            ((DelMsg) this.instance).setToBytes(byteString);
            return this;
        }

        private Builder() {
            // Begins from the empty default; the first change copies it into a writable instance.
            super(DelMsg.DEFAULT_INSTANCE);
        }
    }
}
