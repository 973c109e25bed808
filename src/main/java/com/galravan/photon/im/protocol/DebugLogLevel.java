/*
 * Defines a protobuf-lite message holding one int32 field, level, numbered 1, which reads 0 when
 * unset. Builders change it through setLevel and clearLevel, which call copyOnWrite before the
 * private setters, so a message already built is not altered by later builder calls. writeTo and
 * getSerializedSize both leave out level when it is 0, keeping the written bytes and the reported
 * size in step, and the stream merge in dynamicMethod reads the value back from tag 8. One frozen
 * default instance, made in the static block, backs every parse and builder entry point.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class DebugLogLevel extends
        GeneratedMessageLite<DebugLogLevel, DebugLogLevel.Builder> implements
        DebugLogLevelOrBuilder {
    private static final DebugLogLevel DEFAULT_INSTANCE;
    private static volatile Parser<DebugLogLevel> PARSER;

    /**
     * With varint wire type 0, field number 1 forms tag (1 << 3) | 0 = 8, the case the stream
     * merge matches.
     */
    public static final int LEVEL_FIELD_NUMBER = 1;
    /**
     * 0 is the unset value: it is never written, and an instance parsed without field 1 keeps it.
     */
    private int level_;

    /**
     * Private, so only the builder can change level, and only after copyOnWrite has given it its
     * own instance.
     */
    private void clearLevel() {
        level_ = 0;
    }

    private void setLevel(int value) {
        level_ = value;
    }

    private DebugLogLevel() {
    }

    @Override
    public int getLevel() {
        return level_;
    }

    public static DebugLogLevel getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<DebugLogLevel> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // A level of 0 produces no bytes, so it encodes exactly like an empty message.
        if (level_ != 0) {
            output.writeInt32(1, level_);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        // Example: level 5 takes one tag byte plus one varint byte, 2 in all; a negative level is
        // sign-extended to 10 varint bytes, giving 11.
        size = 0;
        if (level_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(1, level_);
        }
        // Cached so repeated writes do not recompute the size; this holds because a built
        // message's level does not change.
        memoizedSerializedSize = size;
        return size;
    }

    public static DebugLogLevel parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static DebugLogLevel parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DebugLogLevel parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static DebugLogLevel parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DebugLogLevel parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static DebugLogLevel parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DebugLogLevel parseFrom(CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static DebugLogLevel parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts from a fresh builder and merges prototype into it, copying a nonzero level.
     */
    public static Builder newBuilder(DebugLogLevel prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Expects a varint length prefix before the message bytes, so several messages can share one
     * stream.
     */
    public static DebugLogLevel parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static DebugLogLevel parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        // Each case answers one request from the lite runtime; a method not listed ends in the
        // UnsupportedOperationException below.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DebugLogLevel();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                // The field has no separate presence bit, so for each side level != 0 stands in as
                // the presence flag.
                Visitor visitor = (Visitor) arg0;
                DebugLogLevel other = (DebugLogLevel) arg1;
                // values first, then whether each side has the field set
                level_ = visitor.visitInt(level_ != 0, level_, other.level_ != 0, other.level_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                try {
                    while (!done) {
                        // Tag 0 ends the input, tag 8 is level, and any other tag is skipped; a
                        // tag that skipField refuses, such as an end-group marker, also stops the
                        // loop.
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
                            case 8: {

                                // If tag 8 appears more than once, each read overwrites level_, so
                                // the last value wins.
                                level_ = input.readInt32();
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Both failure kinds leave an InvalidProtocolBufferException as the cause of
                    // the unchecked exception thrown here.
                    throw new RuntimeException(e);
                } catch (IOException e) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                }
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // The outer test avoids the lock once the parser exists; the inner test stops two
                // threads that both saw null from each creating a parser.
                if (PARSER == null) {    synchronized (DebugLogLevel.class) {
                    if (PARSER == null) {
                        PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                    }
                }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<DebugLogLevel, Builder> implements
            DebugLogLevelOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public int getLevel() {
            // Reads the builder's working instance, so it reflects every setLevel or clearLevel
            // made so far.
            return instance.getLevel();
        }
        public Builder setLevel(int value) {
            // copyOnWrite runs first so a message already built from this builder keeps its old
            // level.
            copyOnWrite();
            instance.setLevel(value);
            return this;
        }
        public Builder clearLevel() {
            copyOnWrite();
            instance.clearLevel();
            return this;
        }
    }
    static {
        // Runs once during class initialization, so the frozen default exists before any static
        // method uses it.
        DebugLogLevel defaultInstance = new DebugLogLevel();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }
}
