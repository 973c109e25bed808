/*
 * Defines a protocol buffer lite message with no fields. Every instance serializes to zero bytes,
 * and parsing consumes its input by skipping each field it meets. A single immutable default
 * instance, created in the static block, backs the parser, the builders and every static parse
 * method, all of which delegate to GeneratedMessageLite. The runtime reaches this type's behaviour
 * through dynamicMethod, which creates instances and builders, lazily creates the shared parser
 * and runs the skip-only parse. Because nothing is stored, a parsed or built Psh carries no data
 * beyond its type.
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
 * Final and constructed only privately, so instances come from the default instance, from builders
 * or from parsing.
 */
public final class Psh extends GeneratedMessageLite<
        Psh, Psh.Builder> implements PshOrBuilder {
    /**
     * Set once in the static initializer and frozen there; the parser and every builder start from
     * it.
     */
    private static final Psh DEFAULT_INSTANCE;

    public static Psh getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Private, so outside code must go through newBuilder or the parse methods.
     */
    private Psh() {
    }

    /**
     * Asks the default instance for its parser, which ends up as the lazily created PARSER
     * returned by dynamicMethod.
     */
    public static Parser<Psh> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    // Dispatches on the ordinal of the requested method; merging from a stream
    // falls through and returns the default instance.
    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method.ordinal()) {
            // Returns a fresh instance that, unlike the frozen default instance, can still be
            // written into.
            case 4: {
                return new Psh();
            }
            case 0: {
                return DEFAULT_INSTANCE;
            }
            case 3: {
                return null;
            }
            case 5: {
                return new Builder();
            }
            case 1: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Psh other = (Psh) arg1;
                return this;
            }
            case 2: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                // Reads tags until the input ends with tag 0 or skipField reports an end-group
                // tag. Every other field is skipped, since Psh keeps none.
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0 && input.skipField(tag)) {
                            continue;
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Errors leave dynamicMethod as unchecked exceptions because its signature
                        // declares none. A plain IOException is first wrapped as
                        // InvalidProtocolBufferException, so the cause is always a protocol buffer
                        // parse error.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()));
                    } finally {
                    }
                }
            }
            case 6: {
                return DEFAULT_INSTANCE;
            }
            case 7: {
                // Double-checked locking: the volatile PARSER is read without the lock, and only
                // callers that see null synchronize on the class, so a single parser is created
                // and shared.
                if (PARSER == null) {
                    synchronized (Psh.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    static {
        DEFAULT_INSTANCE = new Psh();
        // Freezing the shared default instance keeps merges and builders from altering the value
        // that all callers start from.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<Psh, Psh.Builder> implements
            PshOrBuilder {
        // Construct using com.galravan.photon.im.protocol.Psh.newBuilder()
        private Builder() {
            // The builder starts from the default instance and copies it before its first change.
            super(DEFAULT_INSTANCE);
        }
    }

    /**
     * Volatile so that a parser published inside the synchronized block is seen fully built by
     * threads that skip the lock.
     */
    private static volatile Parser<Psh> PARSER;


    @Override
    public int getSerializedSize() {
        // Any value other than -1 is a size cached by an earlier call.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        // With no fields the size is always 0, and it is cached like any other size.
        size = 0;
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Writes nothing, which matches the size of 0 reported by getSerializedSize.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
    }

    public static Builder newBuilder() {
        // toBuilder on the default instance yields an empty builder.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(Psh prototype) {
        // Starts empty and merges the prototype in. Since Psh has no fields, the result equals an
        // empty builder.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static Psh parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // Each parse overload hands the default instance to GeneratedMessageLite, which parses
        // through dynamicMethod. The extension registry passed by the other overloads is not read
        // by this class's parse loop.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Psh parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Psh parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Psh parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Psh parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Psh parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix, then parses exactly that many bytes, so several messages can
     * follow one another in one stream.
     */
    public static Psh parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Psh parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Parses from an already positioned CodedInputStream until it ends or an end-group tag is
     * reached.
     */
    public static Psh parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Psh parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

}
