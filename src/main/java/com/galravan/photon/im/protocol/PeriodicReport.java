/*
 * Encodes a one-field protobuf lite message that carries an int32 period as field number 1. A
 * built message does not change: its private mutators are reached only through Builder, which
 * calls copyOnWrite before touching its working instance. The parseFrom and parseDelimitedFrom
 * overloads and parser() all pass DEFAULT_INSTANCE to the GeneratedMessageLite helpers. Those
 * helpers call back into dynamicMethod to create instances, merge stream data and fetch the
 * parser. getSerializedSize and writeTo both skip a zero period and must keep agreeing.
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

public final class PeriodicReport extends
        GeneratedMessageLite<
                PeriodicReport, PeriodicReport.Builder> implements
        PeriodicReportOrBuilder {
    private static final PeriodicReport DEFAULT_INSTANCE;
    public static final int PERIOD_FIELD_NUMBER = 1;
    /**
     * Created lazily in dynamicMethod under double-checked locking. It is volatile so that a
     * thread seeing it non-null also sees a fully built parser.
     */
    private static volatile Parser<PeriodicReport> PARSER;
    /**
     * Zero is both the default and the absent value: it is never written, and it counts as unset
     * when merging.
     */
    private int period_;

    static {
        // The default is made immutable before any use, so one instance can serve every parse call
        // and builder as a template.
        DEFAULT_INSTANCE = new PeriodicReport();
        DEFAULT_INSTANCE.makeImmutable();
    }

    private PeriodicReport() {}

    /**
     * Called only from Builder after copyOnWrite, so a built or shared message is never changed in
     * place.
     */
    private void clearPeriod() {
        period_ = 0;
    }

    private void setPeriod(int value) {

        period_ = value;
    }

    public static PeriodicReport getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts from the default and merges the prototype in, so a nonzero period is copied, while a
     * zero period leaves the builder at zero.
     */
    public static Builder newBuilder(PeriodicReport prototype) {
        return (Builder) DEFAULT_INSTANCE
                .toBuilder().mergeFrom(prototype);
    }

    public static PeriodicReport parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PeriodicReport parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PeriodicReport parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PeriodicReport parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PeriodicReport parseFrom(java.io.InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PeriodicReport parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * sit back to back in one stream.
     */
    public static PeriodicReport parseDelimitedFrom(java.io.InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PeriodicReport parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PeriodicReport parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PeriodicReport parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<PeriodicReport> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        // Dispatches the library's per-type operations; any method not handled here ends in
        // UnsupportedOperationException.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PeriodicReport();
            }
            // There are no required fields to check, so a non-null answer is always returned.
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            // Nothing needs freezing, because the only field is a primitive int.
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            // When the visitor merges, value != 0 is the presence test. With this.period 3 and
            // other.period 0, the 3 is kept; with other.period 7, the 7 replaces it.
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                PeriodicReport other = (PeriodicReport) arg1;
                period_ = visitor.visitInt(period_ != 0, period_, other.period_ != 0, other.period_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // readTag returns 0 at the end of input, which ends the loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped rather than rejected; skipField
                                // returns false on an end-group tag, which also stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 8 is field 1 with wire type 0 (varint): (1 << 3) | 0 = 8. A
                            // later occurrence of the field overwrites an earlier one.
                            case 8: {
                                period_ = input.readInt32();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Errors are rethrown unchecked; a plain IOException is first turned into
                        // an InvalidProtocolBufferException carrying the same message.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()));
                    }
                }
            }
            // after merging, falls through to return the default instance
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // The unsynchronized read avoids locking after the first call. The second check
                // inside the lock stops two racing threads from each creating a parser.
                if (PARSER == null) {
                    synchronized (PeriodicReport.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public int getSerializedSize() {
        // -1 marks the size as not yet computed. The cached value is reused because a built
        // message does not change.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // Period 5 takes 1 tag byte plus 1 varint byte, 2 in total. A negative period is
        // sign-extended to a 10-byte varint, 11 in total. Zero adds nothing, matching writeTo.
        if (period_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(1, period_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // This must test the same condition as getSerializedSize, or the cached size would
        // disagree with the bytes actually written.
        if (period_ != 0) {
            output.writeInt32(1, period_);
        }
    }

    @Override
    public int getPeriod() {
        return period_;
    }

    /**
     * Edits a private working copy of PeriodicReport, and each setter returns this so calls can be
     * chained.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    PeriodicReport, Builder> implements
                    PeriodicReportOrBuilder {
        /**
         * The constructor is private, so builders come from newBuilder, which reaches it through
         * the NEW_BUILDER case via toBuilder.
         */
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder clearPeriod() {
            // copyOnWrite runs first, so a message already returned by build() keeps its old
            // value.
            copyOnWrite();
            ((PeriodicReport) instance).clearPeriod();
            return this;
        }

        @Override
        public int getPeriod() {
            // Reads the working copy, so the result reflects the setters called so far.
            return ((PeriodicReport) instance).getPeriod();
        }

        public Builder setPeriod(int value) {
            copyOnWrite();
            ((PeriodicReport) instance).setPeriod(value);
            return this;
        }
    }
}
