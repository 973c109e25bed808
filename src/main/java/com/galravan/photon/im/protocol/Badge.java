/*
 * Carries one protobuf-lite message with a single int field, currentBadge, number 1, which is left
 * out of the encoding entirely when it is 0. Builder setters call copyOnWrite before changing the
 * wrapped instance, and the static parse methods all start from the frozen DEFAULT_INSTANCE.
 * dynamicMethod answers the library's merge, parse, new-instance and parser requests. An empty
 * encoding decodes to currentBadge 0, the same as the default.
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

public final class Badge extends GeneratedMessageLite<Badge, Badge.Builder>
        implements BadgeOrBuilder {
    /**
     * The wire tag for this field is (1 << 3) | 0 = 8, the value tested in the parse loop.
     */
    public static final int CURRENTBADGE_FIELD_NUMBER = 1;
    private static final Badge DEFAULT_INSTANCE;
    /**
     * Built lazily in dynamicMethod with a double-checked lock on Badge.class. volatile makes the
     * published parser visible to other threads.
     */
    private static volatile Parser<Badge> PARSER;
    /**
     * Zero is the default, and it counts as unset for writing, sizing and merging.
     */
    private int currentBadge_;

    static {
        // Created and frozen at class load, so every builder and parse call shares one empty
        // default.
        Badge Badge = new Badge();
        DEFAULT_INSTANCE = Badge;
        Badge.makeImmutable();
    }

    private Badge() {
    }

    private void clearCurrentBadge() {
        currentBadge_ = 0;
    }

    public static Badge getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The builder starts from DEFAULT_INSTANCE, and its setters call copyOnWrite before changing
     * anything.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Badge parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Badge parseFrom(ByteString byteString)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Parser<Badge> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setCurrentBadge(int value) {
        this.currentBadge_ = value;
    }

    // Dispatches on the ordinal of the requested operation.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        int ordinal = methodToInvoke.ordinal();
        boolean done = false;
        switch (ordinal) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Badge Badge = (Badge) arg1;
                // The presence flag for each side is currentBadge != 0, so merging in a message
                // that holds 0 keeps this value. For example, this 5 and other 0 give 5, while
                // other 7 gives 7.
                int i = this.currentBadge_;
                boolean hasBadge = i != 0;
                int otherBadge = Badge.currentBadge_;
                this.currentBadge_ = visitor.visitInt(hasBadge, i, otherBadge != 0, otherBadge);
                return this;
            case 2:
                CodedInputStream codedInputStream = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                // Reads fields until the end of input or a tag that cannot be skipped.
                while (!done) {
                    try {
                        int p = codedInputStream.readTag();
                        if (p == 0) {
                            done = true;
                        } else if (p == 8) {
                            this.currentBadge_ = codedInputStream.readInt32();
                        } else if (!codedInputStream.skipField(p)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
                break;
            case 3:
                // There is no map or list to freeze, so this branch has nothing to do.
                return null;
            case 4:
                return new Badge();
            case 5:
                return new Builder();
            case 6:
                // Falls to the shared return of DEFAULT_INSTANCE below.
                break;
            case 7:
                if (PARSER == null) {
                    synchronized (Badge.class) {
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

    @Override
    public int getCurrentBadge() {
        return this.currentBadge_;
    }

    @Override
    public int getSerializedSize() {
        // -1 marks an empty cache. Once stored, the size is returned without rereading
        // currentBadge_.
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int badge = this.currentBadge_;
        // currentBadge 3 gives 2 bytes (tag plus one varint byte) and 300 gives 3. Any negative
        // value gives 11, because int32 negatives are ten-byte varints, and 0 gives 0.
        int size = badge != 0 ? 0 + CodedOutputStream.computeInt32Size(1, badge) : 0;
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Uses the same zero test as getSerializedSize, so the bytes written match the size it
        // reports.
        int i = this.currentBadge_;
        if (i != 0) {
            codedOutputStream.writeInt32(1, i);
        }
    }

    /**
     * The result starts equal to the argument, because merging into an all-default builder copies
     * each non-zero field.
     */
    public static Builder newBuilder(Badge Badge) {
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(Badge);
    }

    /**
     * Reads a varint length prefix, then one message of exactly that many bytes.
     */
    public static Badge parseDelimitedFrom(InputStream inputStream,
                                           ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream,
                extensionRegistryLite);
    }

    public static Badge parseFrom(ByteString byteString,
                                  ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString,
                extensionRegistryLite);
    }

    public static Badge parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static Badge parseFrom(byte[] bytes,
                                  ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes,
                extensionRegistryLite);
    }

    public static Badge parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Badge parseFrom(InputStream inputStream,
                                  ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream,
                extensionRegistryLite);
    }

    public static Badge parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static Badge parseFrom(CodedInputStream codedInputStream,
                                  ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream,
                extensionRegistryLite);
    }

    /**
     * Reads go straight to the wrapped instance. Writes call copyOnWrite first, so a Badge already
     * built from this builder is not changed.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<Badge, Badge.Builder>
            implements BadgeOrBuilder {
        private Builder() {
            super(Badge.DEFAULT_INSTANCE);
        }

        public Builder clearCurrentBadge() {
            copyOnWrite();
            ((Badge) this.instance).clearCurrentBadge();
            return this;
        }

        @Override
        public int getCurrentBadge() {
            return ((Badge) this.instance).getCurrentBadge();
        }

        /**
         * Passing 0 encodes the same as clearCurrentBadge, because 0 is never written.
         */
        public Builder setCurrentBadge(int value) {
            copyOnWrite();
            ((Badge) this.instance).setCurrentBadge(value);
            return this;
        }
    }
}
