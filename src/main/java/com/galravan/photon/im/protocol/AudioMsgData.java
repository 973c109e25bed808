/*
 * AudioMsgData is a protobuf-lite message with a string url (field 1) and an int64 audioTime
 * (field 2), plus a Builder for editing it. The static parse helpers hand DEFAULT_INSTANCE to
 * GeneratedMessageLite, which calls back into dynamicMethod to create instances, read tags and
 * merge fields. An empty url and a zero audioTime count as unset: both writeTo and
 * getSerializedSize skip them. Builder setters call copyOnWrite before changing their instance.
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

public final class AudioMsgData extends GeneratedMessageLite implements AudioMsgDataOrBuilder {
    public static final int AUDIOTIME_FIELD_NUMBER = 2;
    /**
     * Frozen in the static block and used as the template for builders, parsers and
     * getDefaultInstance.
     */
    private static final AudioMsgData DEFAULT_INSTANCE = new AudioMsgData();
    /**
     * Built lazily by ordinal 7 of dynamicMethod under a double-checked lock; volatile lets other
     * threads see the published parser.
     */
    private static volatile Parser PARSER = null;
    public static final int URL_FIELD_NUMBER = 1;
    /**
     * Zero counts as unset and is never written.
     */
    private long audioTime_;
    /**
     * Starts empty, and empty counts as unset and is never written.
     */
    private String url_ = "";

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private AudioMsgData() {
    }

    private void clearAudioTime() {
        this.audioTime_ = 0L;
    }

    private void clearUrl() {
        // Restores the default instance's value, which is the same as the field's starting value.
        this.url_ = getDefaultInstance().getUrl();
    }

    public static AudioMsgData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static AudioMsgData parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static AudioMsgData parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAudioTime(long j) {
        this.audioTime_ = j;
    }

    private void setUrl(String str) {
        // getClass() on null throws NullPointerException before url_ changes.
        str.getClass();
        this.url_ = str;
    }

    private void setUrlBytes(ByteString byteString) {
        // Bytes that are not valid UTF-8 are rejected before decoding, so url_ always holds
        // decoded text.
        checkByteStringIsUtf8(byteString);
        this.url_ = byteString.toStringUtf8();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // Selects the operation by the ordinal of methodToInvoke; ordinals 2 and 6 leave the
        // switch and return DEFAULT_INSTANCE at the end.
        int ordinal = methodToInvoke.ordinal();
        boolean done = false;
        switch (ordinal) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                AudioMsgData audioMsgData = (AudioMsgData) arg1;
                // A side counts as present only when its url is non-empty; the visitor uses these
                // flags to pick the resulting string.
                boolean hasUrl = !this.url_.isEmpty();
                String str = this.url_;
                boolean otherHasUrl = !audioMsgData.url_.isEmpty();
                this.url_ = visitor.visitString(hasUrl, str, otherHasUrl, audioMsgData.url_);
                long j = this.audioTime_;
                // A side counts as present only when audioTime is nonzero; the visitor applies the
                // same presence rule as for url.
                boolean hasAudioTime = j != 0;
                long otherAudioTime = audioMsgData.audioTime_;
                this.audioTime_ = visitor.visitLong(hasAudioTime, j, otherAudioTime != 0, otherAudioTime);
                return this;
            }
            case 2: {
                CodedInputStream codedInputStream = (CodedInputStream) arg0;
                while (!done) {
                    try {
                        // readTag returns 0 at the end of input, which ends the loop.
                        int tag = codedInputStream.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.url_ = codedInputStream.readStringRequireUtf8();
                        } else if (tag == 16) {
                            this.audioTime_ = codedInputStream.readInt64();
                        } else if (!codedInputStream.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        // An IOException becomes an InvalidProtocolBufferException with the same
                        // message before it is wrapped.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    }
                }
                break;
            }
            case 3:
                // Nothing needs freezing, because both fields are a String and a primitive.
                return null;
            case 4:
                return new AudioMsgData();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                // The second null test inside the lock stops two threads from each building a
                // parser.
                if (PARSER == null) {
                    synchronized (AudioMsgData.class) {
                        if (PARSER == null) {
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

    @Override // com.galravan.photon.im.protocol.AudioMsgDataOrBuilder
    public long getAudioTime() {
        return this.audioTime_;
    }

    @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.MessageLite
    public int getSerializedSize() {
        // -1 means not yet computed; any other value is returned from the cache.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        // Example: url "abc" costs 1 tag byte, 1 length byte and 3 data bytes, so 5; an audioTime
        // of 300 adds 1 tag byte and 2 varint bytes, so the total is 8.
        int result = !this.url_.isEmpty() ? CodedOutputStream.computeStringSize(1, getUrl()) : 0;
        long j = this.audioTime_;
        if (j != 0) {
            result += CodedOutputStream.computeInt64Size(2, j);
        }
        this.memoizedSerializedSize = result;
        return result;
    }

    @Override // com.galravan.photon.im.protocol.AudioMsgDataOrBuilder
    public String getUrl() {
        return this.url_;
    }

    @Override // com.galravan.photon.im.protocol.AudioMsgDataOrBuilder
    public ByteString getUrlBytes() {
        // Encodes url_ again as UTF-8 on every call.
        return ByteString.copyFromUtf8(this.url_);
    }

    @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Uses the same skip rules as getSerializedSize, so the bytes written match the computed
        // size.
        if (!this.url_.isEmpty()) {
            codedOutputStream.writeString(1, getUrl());
        }
        long j = this.audioTime_;
        if (j != 0) {
            codedOutputStream.writeInt64(2, j);
        }
    }

    /**
     * Holds a working AudioMsgData in instance; each setter runs copyOnWrite first, so messages
     * already built from this builder keep their values.
     */
    public static final class Builder extends GeneratedMessageLite.Builder implements AudioMsgDataOrBuilder {
        public Builder clearAudioTime() {
            copyOnWrite();
            ((AudioMsgData) instance).clearAudioTime();
            return this;
        }

        public Builder clearUrl() {
            copyOnWrite();
            ((AudioMsgData) instance).clearUrl();
            return this;
        }

        @Override // com.galravan.photon.im.protocol.AudioMsgDataOrBuilder
        public long getAudioTime() {
            return ((AudioMsgData) instance).getAudioTime();
        }

        @Override // com.galravan.photon.im.protocol.AudioMsgDataOrBuilder
        public String getUrl() {
            return ((AudioMsgData) instance).getUrl();
        }

        @Override // com.galravan.photon.im.protocol.AudioMsgDataOrBuilder
        public ByteString getUrlBytes() {
            return ((AudioMsgData) instance).getUrlBytes();
        }

        public Builder setAudioTime(long j) {
            copyOnWrite();
            ((AudioMsgData) instance).setAudioTime(j);
            return this;
        }

        public Builder setUrl(String str) {
            // copyOnWrite runs before the null check inside setUrl, so a null str still copies the
            // instance but leaves url_ unchanged.
            copyOnWrite();
            ((AudioMsgData) instance).setUrl(str);
            return this;
        }

        public Builder setUrlBytes(ByteString byteString) {
            // Invalid UTF-8 is rejected inside setUrlBytes after copyOnWrite, leaving url_
            // unchanged.
            copyOnWrite();
            ((AudioMsgData) instance).setUrlBytes(byteString);
            return this;
        }

        private Builder() {
            super(AudioMsgData.DEFAULT_INSTANCE);
        }
    }

    public static Builder newBuilder(AudioMsgData audioMsgData) {
        // Copies every field of audioMsgData into a fresh builder by merging.
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(audioMsgData);
    }

    /**
     * Every parse overload hands DEFAULT_INSTANCE to GeneratedMessageLite as the template for the
     * new message.
     */
    public static AudioMsgData parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static AudioMsgData parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static AudioMsgData parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static AudioMsgData parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static AudioMsgData parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static AudioMsgData parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static AudioMsgData parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static AudioMsgData parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }
}
