/*
 * Holds a video message with four fields (url, videoTime, whRatio and coverUrl) as a protobuf-lite
 * message. Every static parse method delegates to the shared frozen DEFAULT_INSTANCE, whose
 * dynamicMethod supplies the parsing, merging, builder creation and parser lookup. The private
 * setters are reached only through Builder, which copies the instance before each change. Fields
 * that hold their default value (an empty string or zero) are left out by both writeTo and
 * getSerializedSize, so those two methods must stay in step field by field.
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

/**
 * <pre>
 * 视频消息
 * </pre>
 * <p>
 * Protobuf type {@code VideoMsgData}
 */
public final class VideoMsgData extends
        GeneratedMessageLite<VideoMsgData,
                VideoMsgData.Builder> implements
        VideoMsgDataOrBuilder {
    /**
     * Wire field numbers; each is combined with a wire type to form the tags matched in
     * MERGE_FROM_STREAM, e.g. field 1 with length-delimited type 2 gives (1 << 3) | 2 = 10.
     */
    public static final int URL_FIELD_NUMBER = 1;
    public static final int VIDEOTIME_FIELD_NUMBER = 2;
    public static final int WHRATIO_FIELD_NUMBER = 3;
    public static final int COVERURL_FIELD_NUMBER = 4;
    private static final VideoMsgData DEFAULT_INSTANCE;
    /**
     * Built lazily under a class lock in GET_PARSER; volatile so the double-checked null test only
     * ever sees a fully built parser.
     */
    private static volatile Parser<VideoMsgData> PARSER;
    private String url_;
    private long videoTime_;
    private float whRatio_;
    private String coverUrl_;

    static {
        // The default instance holds empty strings and zeros and is frozen here, since every parse
        // and every new builder starts from it.
        DEFAULT_INSTANCE = new VideoMsgData();
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Strings start empty rather than null so the isEmpty checks in writeTo, getSerializedSize and
     * VISIT can be called without a null test.
     */
    private VideoMsgData() {
        url_ = "";
        coverUrl_ = "";
    }

    /**
     * Resets to the default instance's empty string, so the field is then omitted when written.
     */
    private void clearCoverUrl() {
        coverUrl_ = getDefaultInstance().getCoverUrl();
    }

    private void clearUrl() {
        url_ = getDefaultInstance().getUrl();
    }

    private void clearVideoTime() {

        videoTime_ = 0L;
    }

    private void clearWhRatio() {

        whRatio_ = 0F;
    }

    public static VideoMsgData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static VideoMsgData parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static VideoMsgData parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<VideoMsgData> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Null is rejected because writeTo, getSerializedSize and VISIT call isEmpty on the stored
     * value.
     */
    private void setCoverUrl(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        coverUrl_ = value;
    }

    /**
     * Rejects bytes that are not valid UTF-8 before decoding, the same rule readStringRequireUtf8
     * applies when parsing.
     */
    private void setCoverUrlBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        coverUrl_ = value.toStringUtf8();
    }

    private void setUrl(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        url_ = value;
    }

    private void setUrlBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        url_ = value.toStringUtf8();
    }

    private void setVideoTime(long value) {

        videoTime_ = value;
    }

    private void setWhRatio(float value) {

        whRatio_ = value;
    }

    /**
     * Single entry point the protobuf-lite runtime calls for creation, merge, parse and parser
     * lookup; any operation not handled here throws UnsupportedOperationException.
     */
    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new VideoMsgData();
            }
            case IS_INITIALIZED: {
                // A non-null result reports the message as initialized; no field here is required,
                // so this check always passes.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Nothing needs freezing, because the fields are strings and primitives.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            // Merges other into this message one field at a time; each call tells the visitor
            // whether either side holds a non-default value, so the visitor can decide which side
            // wins.
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                VideoMsgData other = (VideoMsgData) arg1;
                url_ = visitor.visitString(!url_.isEmpty(), url_, !other.url_.isEmpty(), other.url_);
                videoTime_ = visitor.visitLong(videoTime_ != 0L, videoTime_,
                        other.videoTime_ != 0L, other.videoTime_);
                whRatio_ = visitor.visitFloat(whRatio_ != 0F, whRatio_,
                        other.whRatio_ != 0F, other.whRatio_);
                coverUrl_ = visitor.visitString(!coverUrl_.isEmpty(), coverUrl_, !other.coverUrl_.isEmpty(), other.coverUrl_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                // Reads tags until end of input (tag 0) or until skipField refuses an end-group
                // tag; a repeated field overwrites the earlier value, so the last occurrence wins.
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Unknown fields are skipped and not kept.
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                                String s = input.readStringRequireUtf8();

                                url_ = s;
                                break;
                            }
                            // Tag 16 is field 2 with varint type 0: (2 << 3) | 0.
                            case 16: {

                                videoTime_ = input.readInt64();
                                break;
                            }
                            // Tag 29 is field 3 with fixed 32-bit type 5: (3 << 3) | 5 = 29, read
                            // as four bytes.
                            case 29: {

                                whRatio_ = input.readFloat();
                                break;
                            }
                            // Tag 34 is (4 << 3) | 2, the length-delimited coverUrl.
                            case 34: {
                                String s = input.readStringRequireUtf8();

                                coverUrl_ = s;
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave as unchecked exceptions; a plain IOException is
                        // rewrapped as InvalidProtocolBufferException that keeps only its message.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()));
                    }
                }
            }
            // MERGE_FROM_STREAM also falls through to here once its loop ends, so a finished merge
            // returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized (VideoMsgData.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser
                                    (DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public String getCoverUrl() {
        return coverUrl_;
    }

    @Override
    public ByteString getCoverUrlBytes() {
        // Encodes a new ByteString from the string on every call.
        return ByteString.copyFromUtf8(coverUrl_);
    }

    @Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed; after the first call the cached total is returned and
        // is not recomputed if fields change later.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Each check mirrors writeTo: a url of "abc" adds 1 tag byte, 1 length byte and 3 data
        // bytes, 5 in all.
        if (!url_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(1, getUrl());
        }
        if (videoTime_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(2, videoTime_);
        }
        // A float always takes 4 bytes, so field 3 costs its 1-byte tag plus 4, which is 5 in all;
        // since -0.0F == 0F in Java, a negative zero is also left out.
        if (whRatio_ != 0F) {
            size += CodedOutputStream
                    .computeTagSize(3) + 4;
        }
        if (!coverUrl_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(4, getCoverUrl());
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public String getUrl() {
        return url_;
    }

    @Override
    public ByteString getUrlBytes() {
        return ByteString.copyFromUtf8(url_);
    }

    @Override
    public long getVideoTime() {
        return videoTime_;
    }

    @Override
    public float getWhRatio() {
        return whRatio_;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields go out in field-number order and only when non-default, so an all-default message
        // writes zero bytes.
        if (!url_.isEmpty()) {
            output.writeString(1, getUrl());
        }
        if (videoTime_ != 0L) {
            output.writeInt64(2, videoTime_);
        }
        if (whRatio_ != 0F) {
            output.writeFloat(3, whRatio_);
        }
        if (!coverUrl_.isEmpty()) {
            output.writeString(4, getCoverUrl());
        }
    }

    /**
     * Starts from the default instance and merges prototype into it, so the new builder holds
     * prototype's non-default fields.
     */
    public static Builder newBuilder(VideoMsgData prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * follow one another on one stream.
     */
    public static VideoMsgData parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static VideoMsgData parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * These overloads differ only in input type; the extension registry is passed through, though
     * this message declares no extensions.
     */
    public static VideoMsgData parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static VideoMsgData parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VideoMsgData parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static VideoMsgData parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static VideoMsgData parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static VideoMsgData parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Mutable builder over a private instance; copyOnWrite copies that instance while it is still
     * shared (starting with DEFAULT_INSTANCE), so the default and earlier built messages stay
     * unchanged.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<VideoMsgData, Builder> implements
            VideoMsgDataOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder clearCoverUrl() {
            copyOnWrite();
            instance.clearCoverUrl();
            return this;
        }

        public Builder clearUrl() {
            copyOnWrite();
            instance.clearUrl();
            return this;
        }

        public Builder clearVideoTime() {
            copyOnWrite();
            instance.clearVideoTime();
            return this;
        }

        public Builder clearWhRatio() {
            copyOnWrite();
            instance.clearWhRatio();
            return this;
        }

        /**
         * Getters read the current instance directly, without copying it.
         */
        @Override
        public String getCoverUrl() {
            return instance.getCoverUrl();
        }

        @Override
        public ByteString getCoverUrlBytes() {
            return instance.getCoverUrlBytes();
        }

        @Override
        public String getUrl() {
            return instance.getUrl();
        }

        @Override
        public ByteString getUrlBytes() {
            return instance.getUrlBytes();
        }

        @Override
        public long getVideoTime() {
            return instance.getVideoTime();
        }

        @Override
        public float getWhRatio() {
            return instance.getWhRatio();
        }

        public Builder setCoverUrl(
                String value) {
            copyOnWrite();
            instance.setCoverUrl(value);
            return this;
        }

        public Builder setCoverUrlBytes(
                ByteString value) {
            copyOnWrite();
            instance.setCoverUrlBytes(value);
            return this;
        }

        public Builder setUrl(
                String value) {
            copyOnWrite();
            instance.setUrl(value);
            return this;
        }

        public Builder setUrlBytes(
                ByteString value) {
            copyOnWrite();
            instance.setUrlBytes(value);
            return this;
        }

        public Builder setVideoTime(long value) {
            copyOnWrite();
            instance.setVideoTime(value);
            return this;
        }

        public Builder setWhRatio(float value) {
            copyOnWrite();
            instance.setWhRatio(value);
            return this;
        }

    }

}
