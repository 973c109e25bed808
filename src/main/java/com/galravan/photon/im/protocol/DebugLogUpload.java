/*
 * Holds a protobuf-lite message with three fields (a boolean, an int limit and a repeated string
 * list) and converts it to and from the protobuf wire format. Reads go through the message's
 * getters, and changes go only through the nested Builder, which forwards to the message's private
 * setters. The protobuf runtime drives parsing, merging, freezing and instance creation through
 * dynamicMethod. writeTo and getSerializedSize emit and measure the same fields in field-number
 * order. A single frozen default instance, built in the static block, is the prototype for
 * builders, the parser and each parseFrom method.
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

public final class DebugLogUpload extends GeneratedMessageLite<DebugLogUpload, DebugLogUpload.Builder> implements DebugLogUploadOrBuilder {
    public static final int ALLOWMOBILENET_FIELD_NUMBER = 1;
    public static final int FILECOUNTLIMIT_FIELD_NUMBER = 2;
    private static final DebugLogUpload DEFAULT_INSTANCE;
    /**
     * Created lazily by dynamicMethod case 7 under a class lock; volatile so a thread that reads a
     * non-null value also sees a fully built parser.
     */
    private static volatile Parser<DebugLogUpload> PARSER = null;
    public static final int PROCESSES_FIELD_NUMBER = 3;
    private boolean allowMobileNet_;
    /**
     * Only ever ORed with another message's bits during a merge; nothing shown here sets a bit of
     * its own.
     */
    private int bitField0_;
    private int fileCountLimit_;
    /**
     * Starts as the library's shared empty list, which is not modifiable; ensureProcessesIsMutable
     * swaps in a private copy before the first add or set.
     */
    private Internal.ProtobufList<String> processes_ = GeneratedMessageLite.emptyProtobufList();

    /**
     * Each mutator calls copyOnWrite first, so the change lands on the builder's own copy of the
     * instance rather than on a message already handed out, then forwards to the message's private
     * setter.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<DebugLogUpload, Builder> implements DebugLogUploadOrBuilder {
        @Override
        public List<String> getProcessesList() {
            // Wrapped so callers cannot change the builder's list except through the mutators
            // below, which keep the copy-on-write rule.
            return Collections.unmodifiableList(((DebugLogUpload) this.instance).getProcessesList());
        }

        @Override
        public int getProcessesCount() {
            return ((DebugLogUpload) this.instance).getProcessesCount();
        }

        @Override
        public String getProcesses(int index) {
            return ((DebugLogUpload) this.instance).getProcesses(index);
        }

        @Override
        public ByteString getProcessesBytes(int index) {
            return ((DebugLogUpload) this.instance).getProcessesBytes(index);
        }

        /**
         * A null value throws NullPointerException in the message's setter; an index outside
         * 0..count-1 is rejected by the list itself.
         */
        public Builder setProcesses(int index, String value) {
            copyOnWrite();
            ((DebugLogUpload) this.instance).setProcesses(index, value);
            return this;
        }

        public Builder addProcesses(String value) {
            copyOnWrite();
            ((DebugLogUpload) this.instance).addProcesses(value);
            return this;
        }

        public Builder addAllProcesses(Iterable<String> values) {
            copyOnWrite();
            ((DebugLogUpload) this.instance).addAllProcesses(values);
            return this;
        }

        public Builder clearProcesses() {
            copyOnWrite();
            ((DebugLogUpload) this.instance).clearProcesses();
            return this;
        }

        /**
         * The bytes must be valid UTF-8 and are stored decoded as a String, so getProcesses later
         * returns the text form.
         */
        public Builder addProcessesBytes(ByteString value) {
            copyOnWrite();
            ((DebugLogUpload) this.instance).addProcessesBytes(value);
            return this;
        }

        @Override
        public boolean getAllowMobileNet() {
            return ((DebugLogUpload) this.instance).getAllowMobileNet();
        }

        public Builder setAllowMobileNet(boolean value) {
            copyOnWrite();
            ((DebugLogUpload) this.instance).setAllowMobileNet(value);
            return this;
        }

        public Builder clearAllowMobileNet() {
            copyOnWrite();
            ((DebugLogUpload) this.instance).clearAllowMobileNet();
            return this;
        }

        @Override
        public int getFileCountLimit() {
            return ((DebugLogUpload) this.instance).getFileCountLimit();
        }

        public Builder setFileCountLimit(int value) {
            copyOnWrite();
            ((DebugLogUpload) this.instance).setFileCountLimit(value);
            return this;
        }

        public Builder clearFileCountLimit() {
            copyOnWrite();
            ((DebugLogUpload) this.instance).clearFileCountLimit();
            return this;
        }

        /**
         * Private; a builder is obtained through DebugLogUpload.newBuilder, which starts from the
         * frozen default instance.
         */
        private Builder() {
            super(DebugLogUpload.DEFAULT_INSTANCE);
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // The ordinal picks the operation the runtime asks for; case 6 breaks out and, like case
        // 0, ends up returning the default instance.
        switch (method.ordinal()) {
            case 0:
                // a non-null result marks the message as initialized
                return DEFAULT_INSTANCE;
            case 1: {
                // merge the fields of another message through the visitor
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                DebugLogUpload other = (DebugLogUpload) arg1;
                // The presence flag passed for the boolean is the value itself, so only a true in
                // the other message counts as set; merging a false never clears a true.
                this.allowMobileNet_ = visitor.visitBoolean(this.allowMobileNet_, this.allowMobileNet_, other.allowMobileNet_, other.allowMobileNet_);
                // Zero counts as unset: merging a message with limit 0 into one with limit 5 keeps
                // 5, while any nonzero limit replaces it.
                this.fileCountLimit_ = visitor.visitInt(this.fileCountLimit_ != 0, this.fileCountLimit_, other.fileCountLimit_ != 0, other.fileCountLimit_);
                // The merge visitor appends the other list, e.g. [a] merged with [b] gives [a, b].
                this.processes_ = visitor.visitList(this.processes_, other.processes_);
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            }
            case 2: {
                // read the fields from a coded stream until the end or an unskippable tag
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // A tag is (field number << 3) | wire type: 0 marks end of input, 8 is
                        // field 1 as a varint, 16 is field 2 as a varint, 26 is field 3
                        // length-delimited, and any other tag is skipped.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.allowMobileNet_ = input.readBool();
                        } else if (tag == 16) {
                            this.fileCountLimit_ = input.readInt32();
                        } else if (tag == 26) {
                            // Invalid UTF-8 makes this read throw, so malformed text is never
                            // stored.
                            String value = input.readStringRequireUtf8();
                            ensureProcessesIsMutable();
                            this.processes_.add(value);
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod cannot throw checked exceptions, so parse errors are
                        // wrapped unchecked; plain IO errors are first turned into
                        // InvalidProtocolBufferException so the wrapped cause has one type.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
                break;
            }
            case 3:
                // make the message immutable
                this.processes_.makeImmutable();
                return null;
            // Returns a new empty message that is still mutable.
            case 4:
                return new DebugLogUpload();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                // Double-checked locking: the unlocked read skips the lock once the parser exists,
                // and the second read inside the lock stops two threads from each creating one.
                Parser<DebugLogUpload> parser = PARSER;
                if (parser == null) {
                    synchronized (DebugLogUpload.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<DebugLogUpload>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    static {
        // Frozen at once so the shared default can't be changed; builders start from it and copy
        // before writing.
        DebugLogUpload defaultInstance = new DebugLogUpload();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    private DebugLogUpload() {
    }

    @Override
    public List<String> getProcessesList() {
        // Returns the backing list itself, not a copy; once the message is frozen the list rejects
        // changes.
        return this.processes_;
    }

    @Override
    public int getProcessesCount() {
        return this.processes_.size();
    }

    @Override
    public String getProcesses(int index) {
        return (String) this.processes_.get(index);
    }

    @Override
    public ByteString getProcessesBytes(int index) {
        // Encodes the stored String to UTF-8 on every call, so each call builds a new ByteString.
        return ByteString.copyFromUtf8((String) this.processes_.get(index));
    }

    private void ensureProcessesIsMutable() {
        // A frozen list or the shared empty list reports itself unmodifiable, so the first change
        // after parsing, freezing or clearing works on a copy.
        if (!this.processes_.isModifiable()) {
            this.processes_ = GeneratedMessageLite.mutableCopy(this.processes_);
        }
    }

    private void setProcesses(int index, String value) {
        if (value != null) {
            ensureProcessesIsMutable();
            this.processes_.set(index, value);
            return;
        }
        throw new NullPointerException();
    }

    private void addProcesses(String value) {
        if (value != null) {
            ensureProcessesIsMutable();
            this.processes_.add(value);
            return;
        }
        throw new NullPointerException();
    }

    private void addAllProcesses(Iterable<String> values) {
        ensureProcessesIsMutable();
        AbstractMessageLite.addAll(values, this.processes_);
    }

    private void clearProcesses() {
        // Swaps in the shared empty list instead of clearing in place; the next add makes a fresh
        // copy through ensureProcessesIsMutable.
        this.processes_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void addProcessesBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            ensureProcessesIsMutable();
            this.processes_.add(value.toStringUtf8());
            return;
        }
        throw new NullPointerException();
    }

    @Override
    public boolean getAllowMobileNet() {
        return this.allowMobileNet_;
    }

    private void setAllowMobileNet(boolean value) {
        this.allowMobileNet_ = value;
    }

    private void clearAllowMobileNet() {
        this.allowMobileNet_ = false;
    }

    @Override
    public int getFileCountLimit() {
        return this.fileCountLimit_;
    }

    private void setFileCountLimit(int value) {
        this.fileCountLimit_ = value;
    }

    private void clearFileCountLimit() {
        this.fileCountLimit_ = 0;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        boolean allowMobileNet = this.allowMobileNet_;
        // Fields at their default (false, 0) are not written at all, and the parser reads an
        // absent field as that same default.
        if (allowMobileNet) {
            output.writeBool(1, allowMobileNet);
        }
        int fileCountLimit = this.fileCountLimit_;
        if (fileCountLimit != 0) {
            output.writeInt32(2, fileCountLimit);
        }
        // Each element is written as its own tag-3 record in list order, so parsing restores the
        // same order.
        for (int i = 0; i < this.processes_.size(); i++) {
            output.writeString(3, (String) this.processes_.get(i));
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; the result is cached on the message, so it is worked out once
        // per instance.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.allowMobileNet_) {
            size = 0 + CodedOutputStream.computeBoolSize(1, true);
        }
        int fileCountLimit = this.fileCountLimit_;
        // A negative limit is sign-extended to ten varint bytes, so it costs 11 bytes with its
        // tag.
        if (fileCountLimit != 0) {
            size += CodedOutputStream.computeInt32Size(2, fileCountLimit);
        }
        int dataSize = 0;
        for (int i = 0; i < this.processes_.size(); i++) {
            dataSize += CodedOutputStream.computeStringSizeNoTag((String) this.processes_.get(i));
        }
        // Each element also costs one tag byte, since tag 26 fits in a single varint byte.
        // Example: true, limit 5 and processes ["ab"] give 2 + 2 + (1 length byte + 2 text bytes)
        // + 1 = 8 bytes.
        size = (size + dataSize) + (getProcessesList().size() * 1);
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Each parseFrom overload hands the input to the runtime with the default instance as
     * prototype; malformed data raises InvalidProtocolBufferException.
     */
    public static DebugLogUpload parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (DebugLogUpload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DebugLogUpload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DebugLogUpload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DebugLogUpload parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (DebugLogUpload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DebugLogUpload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DebugLogUpload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DebugLogUpload parseFrom(InputStream input) throws IOException {
        return (DebugLogUpload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DebugLogUpload parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (DebugLogUpload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, then exactly that many bytes as one message, so several
     * messages can share one stream.
     */
    public static DebugLogUpload parseDelimitedFrom(InputStream input) throws IOException {
        return (DebugLogUpload) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DebugLogUpload parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (DebugLogUpload) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DebugLogUpload parseFrom(CodedInputStream input) throws IOException {
        return (DebugLogUpload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DebugLogUpload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (DebugLogUpload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // toBuilder on the frozen default yields a builder whose first change copies it, leaving
        // the default untouched.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(DebugLogUpload prototype) {
        // The prototype is merged with the same rules as dynamicMethod case 1, so a false flag and
        // a zero limit stay unset.
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    public static DebugLogUpload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<DebugLogUpload> parser() {
        // Goes through dynamicMethod case 7, so it returns the single lazily created parser.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
