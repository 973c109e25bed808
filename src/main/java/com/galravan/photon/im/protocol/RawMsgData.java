/*
 * Protobuf-lite message with no declared fields: every byte it reads lands in the unknown-field
 * set, which also supplies its size and its written form. A single frozen default instance backs
 * builders and the parser, and dynamicMethod is the switch through which the runtime asks for
 * instances, builders, parsing and the parser.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Message data of the raw kind: oneof case 1 of Msg, GMsg and RoomMsg, and CustomMsg.data. Its fields
 * are not read by this code, so they are kept as unknown fields and written back unchanged.
 */
public final class RawMsgData extends GeneratedMessageLite<
        RawMsgData, RawMsgData.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    /**
     * Filled and made immutable by the static block below, so every reader sees the same frozen
     * prototype.
     */
    private static final RawMsgData DEFAULT_INSTANCE;

    /**
     * Set on the first GET_PARSER request; volatile is what makes the double-checked locking in
     * that case hand a complete parser to other threads.
     */
    private static volatile Parser<RawMsgData> PARSER;

    public static RawMsgData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private RawMsgData() {
    }

    public static Parser<RawMsgData> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(RawMsgData prototype) {
        // Copies the prototype's unknown fields into a new builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RawMsgData();
            case IS_INITIALIZED:
                // Non-null means initialized; this message has no required fields, so that always
                // holds.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // There are no declared fields to freeze.
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                // Unknown fields are merged by the runtime after this case.
                return this;
            // Loops until tag 0 marks the end of input or parseUnknownField returns false at an
            // end-group tag; each field it meets is stored as unknown.
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0 || !parseUnknownField(tag, input)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod cannot throw checked exceptions, so the parse error rides
                        // inside a RuntimeException, carrying what was read so far.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // An I/O failure is reported as an InvalidProtocolBufferException with its
                        // text, so callers meet a single error type.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // fall through
            case GET_DEFAULT_INSTANCE:
                // Reached by falling through after a merge too; then the returned value only
                // signals success.
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (RawMsgData.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                // Method kinds other than those above are not meaningful here.
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 marks an uncached size. The size is the unknown fields' size: after reading the bytes
        // 08 01 it is 2.
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Emits exactly the stored unknown fields, so what was read is written back as it came.
        unknownFields.writeTo(output);
    }

    static {
        DEFAULT_INSTANCE = new RawMsgData();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<RawMsgData, RawMsgData.Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        /**
         * No setters exist; the builder only merges data in.
         */
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
