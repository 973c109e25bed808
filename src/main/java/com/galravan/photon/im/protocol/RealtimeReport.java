/*
 * Protobuf-lite message that declares no fields of its own, so reading, sizing and writing are all
 * done on its unknown-field set. A frozen default instance is the prototype that builders and the
 * parser start from, and dynamicMethod is the entry point the runtime calls to get new instances,
 * builders, a stream merge or the shared parser.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Real-time report strategy: ImStatLogConfig reportStrategy case 101. Its fields are not read by
 * this code, so they are kept as unknown fields and written back unchanged.
 */
public final class RealtimeReport extends GeneratedMessageLite<
        RealtimeReport, RealtimeReport.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    /**
     * Assigned and frozen in the static initializer at the end, before any static accessor can
     * return it.
     */
    private static final RealtimeReport DEFAULT_INSTANCE;

    /**
     * Created on demand under the class lock in GET_PARSER; volatile keeps the double-checked read
     * from seeing a half-built parser.
     */
    private static volatile Parser<RealtimeReport> PARSER;

    public static RealtimeReport getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private RealtimeReport() {
    }

    public static Parser<RealtimeReport> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(RealtimeReport prototype) {
        // A new builder gets the prototype's unknown fields merged in, giving a copy.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RealtimeReport();
            case IS_INITIALIZED:
                // Returning non-null reports the message as initialized; without required fields
                // that is true for every instance.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Nothing of this class's own needs freezing, as it has no declared fields.
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                // Unknown fields are merged by the runtime after this case.
                return this;
            // Stops at tag 0 (end of input) or when parseUnknownField returns false for an
            // end-group tag; every field seen is stored in the unknown-field set.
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
                        // Because dynamicMethod may not throw checked exceptions, the parse error
                        // is wrapped in a RuntimeException with the partial message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // I/O errors become an InvalidProtocolBufferException with the same text,
                        // so there is one error type for callers.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // fall through
            case GET_DEFAULT_INSTANCE:
                // After the merge above falls through to here, the default instance is only a
                // non-null success marker.
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (RealtimeReport.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                // No other method kind applies to this message.
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed. Only unknown fields count: a message read from the bytes 08
        // 01 has size 2.
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Writes the unknown fields as stored, so the message round-trips unchanged.
        unknownFields.writeTo(output);
    }

    static {
        DEFAULT_INSTANCE = new RealtimeReport();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<RealtimeReport, RealtimeReport.Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        /**
         * Without setters, the builder can only be filled by merging.
         */
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
