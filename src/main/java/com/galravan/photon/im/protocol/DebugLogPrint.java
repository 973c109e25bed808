/*
 * Defines a protobuf-lite message holding one bool field, enable, numbered 1, which reads false
 * when unset. Builders change it through setEnable and clearEnable, which call copyOnWrite before
 * the private setters, so a message already built keeps its value. Only a true value is written or
 * counted in the size, and the stream merge in dynamicMethod reads it back from tag 8. One frozen
 * default instance, made in the static block, serves as the template for every parseFrom,
 * parseDelimitedFrom and newBuilder call, and dynamicMethod lazily creates the one shared parser.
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

public final class DebugLogPrint extends
        GeneratedMessageLite<DebugLogPrint, DebugLogPrint.Builder> implements
        DebugLogPrintOrBuilder {
    private static final DebugLogPrint DEFAULT_INSTANCE;
    private static volatile Parser<DebugLogPrint> PARSER;

    /**
     * Bools use varint wire type 0, so field 1 appears on the wire as tag (1 << 3) | 0 = 8.
     */
    public static final int ENABLE_FIELD_NUMBER = 1;
    /**
     * false is the unset value; it is never written and is what parsing leaves when field 1 is
     * absent.
     */
    private boolean enable_;

    /**
     * Private, so only the builder can change enable, and only after copyOnWrite.
     */
    private void clearEnable() {
        enable_ = false;
    }

    private void setEnable(boolean value) {
        enable_ = value;
    }

    private DebugLogPrint() {
    }

    @Override
    public boolean getEnable() {
        return enable_;
    }

    public static DebugLogPrint getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<DebugLogPrint> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // false, the default, produces no bytes, so a message with enable false encodes like an
        // empty one.
        if (enable_ != false) {
            output.writeBool(1, enable_);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // -1 marks a size not yet computed; any other value is returned straight from the cache.
        if (size != -1) return size;

        size = 0;
        // Passing the constant true is exact because this branch runs only when enable_ is true;
        // the result is 2, one tag byte and one value byte.
        if (enable_ != false) {
            // encoded size of field 1 holding a bool
            size += CodedOutputStream
                    .computeBoolSize(1, true);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static DebugLogPrint parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static DebugLogPrint parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DebugLogPrint parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static DebugLogPrint parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DebugLogPrint parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static DebugLogPrint parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DebugLogPrint parseFrom(CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static DebugLogPrint parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts from a fresh builder and merges prototype into it, so a true enable carries over.
     */
    public static Builder newBuilder(DebugLogPrint prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Reads a varint length prefix, then that many bytes as the message.
     */
    public static DebugLogPrint parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static DebugLogPrint parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        // Each case answers one request from the lite runtime; any other method ends in the
        // UnsupportedOperationException below.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DebugLogPrint();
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
                Visitor visitor = (Visitor) arg0;
                DebugLogPrint other = (DebugLogPrint) arg1;
                // Because false is the unset value, enable_ itself doubles as the presence flag
                // for each side.
                enable_ = visitor.visitBoolean(enable_, enable_,
                        other.enable_, other.enable_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                try {
                    while (!done) {
                        // Tag 0 ends the input, tag 8 is enable, and any other tag is skipped; a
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

                                // readBool treats any nonzero varint as true; if tag 8 appears
                                // more than once, the last value read wins.
                                enable_ = input.readBool();
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Parse and I/O failures both leave an InvalidProtocolBufferException as the
                    // cause of the unchecked exception.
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
                // The outer test skips the lock once the parser exists; the inner test stops two
                // threads that both saw null from each creating one.
                if (PARSER == null) {    synchronized (DebugLogPrint.class) {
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
            GeneratedMessageLite.Builder<DebugLogPrint, Builder> implements
            DebugLogPrintOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public boolean getEnable() {
            // Reads the builder's working instance, so it shows every change made through this
            // builder so far.
            return instance.getEnable();
        }
        public Builder setEnable(boolean value) {
            // copyOnWrite runs first so a message already built from this builder keeps its old
            // enable value.
            copyOnWrite();
            instance.setEnable(value);
            return this;
        }
        public Builder clearEnable() {
            copyOnWrite();
            instance.clearEnable();
            return this;
        }
    }
    static {
        // Runs once during class initialization, so the frozen default exists before any parse or
        // builder call reads it.
        DebugLogPrint defaultInstance = new DebugLogPrint();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }
}
