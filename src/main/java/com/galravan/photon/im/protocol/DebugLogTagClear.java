/*
 * Defines an immutable message type with no fields, so every instance encodes to zero bytes. Each
 * static parse method hands DEFAULT_INSTANCE to GeneratedMessageLite, which uses dynamicMethod to
 * make a fresh instance, read input into it and freeze it. Builders start from the same default
 * instance, and the parser is created lazily on first request and then shared.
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
 * Protobuf type {@code DebugLogTagClear}
 */
public  final class DebugLogTagClear extends
        GeneratedMessageLite<
                DebugLogTagClear, DebugLogTagClear.Builder> implements
        DebugLogTagClearOrBuilder {
    /**
     * Private, so within this class instances come only from NEW_MUTABLE_INSTANCE and the static
     * initializer.
     */
    private DebugLogTagClear() {
    }
    /**
     * Writes nothing because there are no fields; unknown fields met while parsing are skipped,
     * not stored, so they are not written back either.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
    }

    @Override
    public int getSerializedSize() {
        // The memoized size stays -1 until first computed; after that the cached value is
        // returned.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        // With no fields the size is always 0, so an empty byte array parses back into an equal
        // message.
        size = 0;
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Each parseFrom overload delegates with the default instance as template; malformed input
     * surfaces as InvalidProtocolBufferException, and any well-formed input yields an empty
     * message.
     */
    public static DebugLogTagClear parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static DebugLogTagClear parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DebugLogTagClear parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static DebugLogTagClear parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DebugLogTagClear parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static DebugLogTagClear parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then that many bytes, so several messages can share one
     * stream.
     */
    public static DebugLogTagClear parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static DebugLogTagClear parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DebugLogTagClear parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static DebugLogTagClear parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Merging a fieldless prototype changes nothing, so the result matches newBuilder().
     */
    public static Builder newBuilder(DebugLogTagClear prototype) {
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code DebugLogTagClear}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    DebugLogTagClear, DebugLogTagClear.Builder> implements
            DebugLogTagClearOrBuilder {
        // Construct using com.galravan.photon.im.protocol.DebugLogTagClear.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DebugLogTagClear();
            }
            // A non-null result marks the message initialized; with no required fields it always
            // is.
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            // Nothing mutable to freeze, so this only returns.
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            // No fields to merge or compare, so the visitor is not applied and this is returned as
            // is.
            case VISIT: {
                GeneratedMessageLite.Visitor visitor =
                        (GeneratedMessageLite.Visitor) arg0;
                DebugLogTagClear other =
                        (DebugLogTagClear) arg1;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input =
                        (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry =
                        (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads tags until end of input (tag 0) or an end-group tag, where skipField
                // returns false; every other field is discarded because no field numbers are known
                // here.
                while (!done) {
                    try {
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
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors are wrapped in RuntimeException; a plain IOException is
                        // first turned into InvalidProtocolBufferException with the same message.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()));
                    }
                }
            }
            // MERGE_FROM_STREAM has no return, so once its loop ends control falls into this case
            // and returns the default instance.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile field lets readers see a fully built parser
                // without locking, and the lock keeps two threads from each creating one.
                if (PARSER == null) {
                    synchronized (DebugLogTagClear.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final DebugLogTagClear DEFAULT_INSTANCE;
    static {
        // Built and frozen once at class load; the parse, builder and parser methods all read it.
        DEFAULT_INSTANCE = new DebugLogTagClear();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static DebugLogTagClear getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<DebugLogTagClear> PARSER;

    /**
     * Goes through getParserForType to the GET_PARSER case, so every caller shares the one lazily
     * built parser.
     */
    public static Parser<DebugLogTagClear> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
