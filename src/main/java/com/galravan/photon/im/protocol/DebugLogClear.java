/*
 * Defines a protobuf-lite message with no fields, so writing it produces no bytes and its encoded
 * size is zero. One frozen default instance, made in the static block, backs every static entry
 * point: parseFrom and parseDelimitedFrom pass it to the runtime as the template, and newBuilder
 * starts from its builder. The runtime drives the message through dynamicMethod, which creates
 * instances and builders, skips every field read from a stream, and lazily creates one shared
 * parser.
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

public final class DebugLogClear extends
        GeneratedMessageLite<DebugLogClear, DebugLogClear.Builder> implements
        DebugLogClearOrBuilder {
    /**
     * Set by the static block when the class initializes, so it exists before any parse, builder
     * or parser call reads it.
     */
    private static final DebugLogClear DEFAULT_INSTANCE;
    /**
     * Created on the first GET_PARSER request and then reused; volatile, so a thread that sees it
     * non-null also sees it fully built.
     */
    private static volatile Parser<DebugLogClear> PARSER;

    private DebugLogClear() {
    }
    public static DebugLogClear getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<DebugLogClear> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * With no fields, the encoded form of this message is empty, so nothing is written.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
    }

    @Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed; any other value is the cached result of an earlier
        // call.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        // Caching zero lets every later call return at the first check.
        memoizedSerializedSize = 0;
        return 0;
    }

    public static DebugLogClear parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static DebugLogClear parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DebugLogClear parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static DebugLogClear parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DebugLogClear parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static DebugLogClear parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DebugLogClear parseFrom(CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static DebugLogClear parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts from a fresh builder and merges prototype into it; with no fields, the result matches
     * a new builder.
     */
    public static Builder newBuilder(DebugLogClear prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Reads a varint length prefix, then exactly that many bytes as the message, so several
     * messages can follow one another in one stream.
     */
    public static DebugLogClear parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static DebugLogClear parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        // Each case answers one request from the lite runtime; a method not listed falls through
        // to the UnsupportedOperationException at the end.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DebugLogClear();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            // There are no lists or maps to freeze, so this request needs no work.
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            // With no fields there is nothing to merge or compare, so the message returns itself
            // unchanged.
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                DebugLogClear other = (DebugLogClear) arg1;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                try {
                    // Reads tags until end of input, which is tag 0, or a tag skipField refuses,
                    // such as an end-group marker; every other field is unknown here and is
                    // skipped.
                    while (!done) {
                        int tag = input.readTag();
                        if (tag == 0 || !input.skipField(tag)) {
                            done = true;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The parse failure stays the cause of the unchecked exception, and I/O errors
                    // are first wrapped as InvalidProtocolBufferException, so both reach callers
                    // as the same kind of failure.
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
                if (PARSER == null) { 		synchronized (DebugLogClear.class) {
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
            GeneratedMessageLite.Builder<DebugLogClear, Builder> implements
            DebugLogClearOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
    static {
        // Runs once during class initialization, so the frozen default exists before any static
        // method can use it.
        DebugLogClear defaultInstance = new DebugLogClear();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }
}
