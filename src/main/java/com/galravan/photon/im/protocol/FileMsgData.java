/*
 * Holds one file's descriptor (name, size in bytes, a hash-algorithm number, a hash string and a
 * URL) and converts it to and from the protobuf wire format. Bytes enter through the static parse
 * methods, which hand DEFAULT_INSTANCE to the protobuf-lite library; the library calls back into
 * dynamicMethod, whose tag loop fills the fields. On output, getSerializedSize and writeTo walk
 * the fields in the same order, 1 to 5, and skip any field left at its default. Changes go through
 * Builder, which forwards to the private setters and clearers of the instance it wraps.
 * DEFAULT_INSTANCE is frozen in the static block and serves as the template for parsers and
 * builders.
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

public final class FileMsgData extends GeneratedMessageLite implements FileMsgDataOrBuilder {
    /**
     * Field numbers as used on the wire; each is shifted left by three and combined with a wire
     * type to make the tags matched while parsing, e.g. 3 << 3 | 0 = 24 for the hash algorithm.
     */
    public static final int HASHALG_FIELD_NUMBER = 3;
    public static final int HASH_FIELD_NUMBER = 4;
    public static final int NAME_FIELD_NUMBER = 1;
    /**
     * Created lazily in dynamicMethod under the class lock; volatile so the unlocked first check
     * sees a fully built parser.
     */
    private static volatile Parser PARSER = null;
    public static final int SIZE_FIELD_NUMBER = 2;
    public static final int URL_FIELD_NUMBER = 5;
    /**
     * Every field stays at its default here: empty strings, zero size and algorithm number 0.
     */
    private static final FileMsgData DEFAULT_INSTANCE = new FileMsgData();
    /**
     * Kept as a raw int rather than a HashAlg so a number with no enum constant survives a parse
     * and a rewrite unchanged.
     */
    private int hashAlg_;
    private long size_;
    /**
     * Strings start empty rather than null; an empty string counts as absent when serializing.
     */
    private String name_ = "";
    private String hash_ = "";
    private String url_ = "";

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private FileMsgData() {
    }

    /**
     * Each clearer copies the default instance's value back, which for the strings is the empty
     * string and so drops the field from the encoded output.
     */
    private void clearHash() {
        this.hash_ = getDefaultInstance().getHash();
    }

    private void clearHashAlg() {
        this.hashAlg_ = 0;
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    private void clearSize() {
        this.size_ = 0;
    }

    private void clearUrl() {
        this.url_ = getDefaultInstance().getUrl();
    }

    public static FileMsgData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static FileMsgData parseDelimitedFrom(InputStream input) throws IOException {
        return (FileMsgData) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static FileMsgData parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (FileMsgData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setHash(String value) {
        // getClass() throws NullPointerException on a null argument before the field is touched,
        // so null never reaches a string field.
        value.getClass();
        this.hash_ = value;
    }

    private void setHashAlg(HashAlg value) {
        value.getClass();
        // Only the enum's number is stored; a null enum is rejected the same way as a null string.
        this.hashAlg_ = value.getNumber();
    }

    private void setHashAlgValue(int value) {
        // No range check: any int is stored as is, and getHashAlg reports numbers without a
        // constant as UNRECOGNIZED.
        this.hashAlg_ = value;
    }

    private void setHashBytes(ByteString value) {
        // Bytes that are not valid UTF-8 are rejected before decoding, so the field only ever
        // holds text that encodes back to the same bytes.
        checkByteStringIsUtf8(value);
        this.hash_ = value.toStringUtf8();
    }

    private void setName(String value) {
        value.getClass();
        this.name_ = value;
    }

    private void setNameBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.name_ = value.toStringUtf8();
    }

    private void setSize(long value) {
        this.size_ = value;
    }

    private void setUrl(String value) {
        value.getClass();
        this.url_ = value;
    }

    private void setUrlBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.url_ = value.toStringUtf8();
    }

    /**
     * The library selects an operation by ordinal: 0 and 6 return DEFAULT_INSTANCE, 1 combines
     * fields with another instance, 2 reads fields from a stream, 3 returns null, 4 and 5 make a
     * fresh instance or Builder, 7 returns the shared parser, and any other ordinal throws.
     */
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Dispatch on the ordinal of the requested operation.
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            // For each field, in field-number order, the visitor is told whether this instance and
            // the other hold a non-default value and returns the value to keep.
            case 1: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                FileMsgData other = (FileMsgData) arg1;
                this.name_ = visitor.visitString(this.name_.isEmpty() ^ true, this.name_, other.name_.isEmpty() ^ true, other.name_);
                long fileSize = this.size_;
                this.size_ = visitor.visitLong(fileSize != 0, fileSize, other.size_ != 0, other.size_);
                int hashAlg = this.hashAlg_;
                this.hashAlg_ = visitor.visitInt(hashAlg != 0, hashAlg, other.hashAlg_ != 0, other.hashAlg_);
                this.hash_ = visitor.visitString(this.hash_.isEmpty() ^ true, this.hash_, other.hash_.isEmpty() ^ true, other.hash_);
                this.url_ = visitor.visitString(this.url_.isEmpty() ^ true, this.url_, other.url_.isEmpty() ^ true, other.url_);
                return this;
            }
            case 2: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                // Reads tags until tag 0 (end of input) or a tag skipField cannot pass; a field
                // seen twice keeps its last value, and fields never seen keep whatever this
                // instance already held.
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // A tag is the field number shifted left by three plus the wire type:
                            // 10 = 1 << 3 | 2, a length-delimited string for the name.
                            if (tag == 10) {
                                this.name_ = input.readStringRequireUtf8();
                                continue;
                            }
                            // 16 = 2 << 3 | 0, a varint holding the size.
                            if (tag == 16) {
                                this.size_ = input.readInt64();
                                continue;
                            }
                            // 24 = 3 << 3 | 0, a varint stored without checking it against
                            // HashAlg.
                            if (tag == 24) {
                                this.hashAlg_ = input.readInt32();
                                continue;
                            }
                            // 34 = 4 << 3 | 2, the hash string.
                            if (tag == 34) {
                                this.hash_ = input.readStringRequireUtf8();
                                continue;
                            }
                            // 42 = 5 << 3 | 2, the URL string.
                            if (tag == 42) {
                                this.url_ = input.readStringRequireUtf8();
                                continue;
                            }
                            // Unknown fields are skipped; stop when they cannot be.
                            if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        // Reached only for tag 0 or an unknown tag that skipField reports it
                        // cannot pass.
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        // The IOException is first turned into an InvalidProtocolBufferException,
                        // so both failure kinds leave as a RuntimeException with that type as its
                        // cause.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    }
                }
                // The fields were written into this instance; the returned value is
                // DEFAULT_INSTANCE, not the parsed message.
                return DEFAULT_INSTANCE;
            }
            case 3:
                return null;
            case 4:
                return new FileMsgData();
            case 5:
                return new Builder();
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // Double-checked locking: the lock is taken only while PARSER is still null, and
                // the second check stops two threads from each creating one.
                if (PARSER == null) {
                    synchronized (FileMsgData.class) {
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
    public String getHash() {
        return this.hash_;
    }

    @Override
    public HashAlg getHashAlg() {
        // forNumber yields null for a number with no constant; that case becomes UNRECOGNIZED,
        // while getHashAlgValue still returns the raw number.
        HashAlg result = HashAlg.forNumber(this.hashAlg_);
        return result == null ? HashAlg.UNRECOGNIZED : result;
    }

    @Override
    public int getHashAlgValue() {
        return this.hashAlg_;
    }

    @Override
    public ByteString getHashBytes() {
        // Encodes the string again on every call, returning a new ByteString each time.
        return ByteString.copyFromUtf8(this.hash_);
    }

    @Override
    public String getName() {
        return this.name_;
    }

    @Override
    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    @Override
    public int getSerializedSize() {
        // -1 marks the size as not yet computed; any other value is the cached result.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        // computeStringSize counts the tag, the length prefix and the UTF-8 bytes: a name of
        // "a.txt" costs 1 + 1 + 5 = 7 bytes.
        int total = !this.name_.isEmpty() ? CodedOutputStream.computeStringSize(1, getName()) + 0 : 0;
        long fileSize = this.size_;
        if (fileSize != 0) {
            total += CodedOutputStream.computeInt64Size(2, fileSize);
        }
        // Tag size plus the varint size together equal the full size of field 3; the field counts
        // only when its number differs from HashAlg.NONE's.
        if (this.hashAlg_ != HashAlg.NONE.getNumber()) {
            total += CodedOutputStream.computeInt32SizeNoTag(this.hashAlg_) + CodedOutputStream.computeTagSize(3);
        }
        if (!this.hash_.isEmpty()) {
            total += CodedOutputStream.computeStringSize(4, getHash());
        }
        if (!this.url_.isEmpty()) {
            total += CodedOutputStream.computeStringSize(5, getUrl());
        }
        // Cached so later calls, including those made while writing, skip the recount.
        this.memoizedSerializedSize = total;
        return total;
    }

    @Override
    public long getSize() {
        return this.size_;
    }

    @Override
    public String getUrl() {
        return this.url_;
    }

    @Override
    public ByteString getUrlBytes() {
        return ByteString.copyFromUtf8(this.url_);
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Uses the same skip conditions and field order as getSerializedSize; both must change
        // together or the computed size will not match the written bytes.
        if (!this.name_.isEmpty()) {
            output.writeString(1, getName());
        }
        long fileSize = this.size_;
        if (fileSize != 0) {
            output.writeInt64(2, fileSize);
        }
        if (this.hashAlg_ != HashAlg.NONE.getNumber()) {
            output.writeInt32(3, this.hashAlg_);
        }
        if (!this.hash_.isEmpty()) {
            output.writeString(4, getHash());
        }
        if (!this.url_.isEmpty()) {
            output.writeString(5, getUrl());
        }
    }

    public static Builder newBuilder(FileMsgData prototype) {
        // Starts from the default template and merges in the prototype, so the new builder begins
        // with the prototype's non-default fields.
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    public static FileMsgData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Reads a varint length prefix first and then parses exactly that many bytes, which lets
        // several messages follow one another on a single stream.
        return (FileMsgData) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FileMsgData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (FileMsgData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FileMsgData parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (FileMsgData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FileMsgData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (FileMsgData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FileMsgData parseFrom(InputStream input) throws IOException {
        return (FileMsgData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FileMsgData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (FileMsgData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FileMsgData parseFrom(CodedInputStream input) throws IOException {
        return (FileMsgData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FileMsgData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (FileMsgData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Accumulates changes in a wrapped FileMsgData that starts from DEFAULT_INSTANCE; getters read
     * that instance directly, and every mutator returns the builder for chaining.
     */
    public static final class Builder extends GeneratedMessageLite.Builder implements FileMsgDataOrBuilder {
        private Builder() {
            super(FileMsgData.DEFAULT_INSTANCE);
        }

        public Builder clearHash() {
            // copyOnWrite runs before each change to the wrapped instance, never after.
            copyOnWrite();
            ((FileMsgData) this.instance).clearHash();
            return this;
        }

        public Builder clearHashAlg() {
            copyOnWrite();
            ((FileMsgData) this.instance).clearHashAlg();
            return this;
        }

        public Builder clearName() {
            copyOnWrite();
            ((FileMsgData) this.instance).clearName();
            return this;
        }

        public Builder clearSize() {
            copyOnWrite();
            ((FileMsgData) this.instance).clearSize();
            return this;
        }

        public Builder clearUrl() {
            copyOnWrite();
            ((FileMsgData) this.instance).clearUrl();
            return this;
        }

        @Override // com.galravan.photon.im.protocol.FileMsgDataOrBuilder
        public String getHash() {
            return ((FileMsgData) this.instance).getHash();
        }

        @Override // com.galravan.photon.im.protocol.FileMsgDataOrBuilder
        public HashAlg getHashAlg() {
            return ((FileMsgData) this.instance).getHashAlg();
        }

        @Override // com.galravan.photon.im.protocol.FileMsgDataOrBuilder
        public int getHashAlgValue() {
            return ((FileMsgData) this.instance).getHashAlgValue();
        }

        @Override // com.galravan.photon.im.protocol.FileMsgDataOrBuilder
        public ByteString getHashBytes() {
            return ((FileMsgData) this.instance).getHashBytes();
        }

        @Override // com.galravan.photon.im.protocol.FileMsgDataOrBuilder
        public String getName() {
            return ((FileMsgData) this.instance).getName();
        }

        @Override // com.galravan.photon.im.protocol.FileMsgDataOrBuilder
        public ByteString getNameBytes() {
            return ((FileMsgData) this.instance).getNameBytes();
        }

        @Override // com.galravan.photon.im.protocol.FileMsgDataOrBuilder
        public long getSize() {
            return ((FileMsgData) this.instance).getSize();
        }

        @Override // com.galravan.photon.im.protocol.FileMsgDataOrBuilder
        public String getUrl() {
            return ((FileMsgData) this.instance).getUrl();
        }

        @Override // com.galravan.photon.im.protocol.FileMsgDataOrBuilder
        public ByteString getUrlBytes() {
            return ((FileMsgData) this.instance).getUrlBytes();
        }

        public Builder setHash(String value) {
            copyOnWrite();
            ((FileMsgData) this.instance).setHash(value);
            return this;
        }

        public Builder setHashAlg(HashAlg value) {
            copyOnWrite();
            ((FileMsgData) this.instance).setHashAlg(value);
            return this;
        }

        public Builder setHashAlgValue(int value) {
            copyOnWrite();
            ((FileMsgData) this.instance).setHashAlgValue(value);
            return this;
        }

        public Builder setHashBytes(ByteString value) {
            copyOnWrite();
            ((FileMsgData) this.instance).setHashBytes(value);
            return this;
        }

        public Builder setName(String value) {
            copyOnWrite();
            ((FileMsgData) this.instance).setName(value);
            return this;
        }

        public Builder setNameBytes(ByteString value) {
            copyOnWrite();
            ((FileMsgData) this.instance).setNameBytes(value);
            return this;
        }

        public Builder setSize(long value) {
            copyOnWrite();
            ((FileMsgData) this.instance).setSize(value);
            return this;
        }

        public Builder setUrl(String value) {
            copyOnWrite();
            ((FileMsgData) this.instance).setUrl(value);
            return this;
        }

        public Builder setUrlBytes(ByteString value) {
            copyOnWrite();
            ((FileMsgData) this.instance).setUrlBytes(value);
            return this;
        }
    }
}
