/*
 * Holds a protocol-buffer message with two UTF-8 strings and one 64-bit integer, fields 1 to 3,
 * and reads and writes its protobuf binary form through the lite runtime. Presence follows proto3
 * rules: a field counts as set only when it is non-empty or non-zero. Only set fields are written,
 * counted in the size, or flagged as present when merging. A frozen default instance is the
 * prototype for parsing, for builders and for the lazily made parser. The nested Builder copies
 * its instance before each private mutator runs.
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
import java.util.Objects;

public final class JoinRoom extends GeneratedMessageLite implements JoinRoomOrBuilder {
    private static final JoinRoom DEFAULT_INSTANCE;
    public static final int ID_FIELD_NUMBER = 1;
    private static volatile Parser PARSER = null;
    public static final int ROOMID_FIELD_NUMBER = 2;
    public static final int TIME_FIELD_NUMBER = 3;
    private String id_ = "";
    private String roomId_ = "";
    /**
     * Zero means unset, so a zero time is neither written nor counted in the size.
     */
    private long time_;

    private JoinRoom() {
    }

    /**
     * Resets to the default instance's value, so the field is again treated as unset.
     */
    private void clearId() {
        this.id_ = getDefaultInstance().getId();
    }

    private void clearRoomId() {
        this.roomId_ = getDefaultInstance().getRoomId();
    }

    private void clearTime() {
        this.time_ = 0;
    }

    public static JoinRoom getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static JoinRoom parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (JoinRoom) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static JoinRoom parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (JoinRoom) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Null is rejected here, so id_ never holds null and the isEmpty checks in writing and merging
     * do not fail.
     */
    private void setId(String str) {
        Objects.requireNonNull(str);
        this.id_ = str;
    }

    private void setIdBytes(ByteString byteString) {
        // Invalid UTF-8 throws before the assignment, leaving the old value in place.
        checkByteStringIsUtf8(byteString);
        this.id_ = byteString.toStringUtf8();
    }

    private void setRoomId(String str) {
        Objects.requireNonNull(str);
        this.roomId_ = str;
    }

    private void setRoomIdBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.roomId_ = byteString.toStringUtf8();
    }

    /**
     * Any long is accepted, and 0 makes the field unset.
     */
    private void setTime(long j) {
        this.time_ = j;
    }

    // Dispatches on the ordinal of the requested operation.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        boolean done = false;
        switch (methodToInvoke.ordinal()) {
            // Returns the default instance as a non-null result.
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                // Merge: for each field, a has-flag is computed on both sides as a non-empty
                // string or a non-zero time. The visitor then picks the resulting value from these
                // flags and values.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                JoinRoom joinRoom = (JoinRoom) obj2;
                boolean hasId = !this.id_.isEmpty();
                String id = this.id_;
                boolean otherHasId = !joinRoom.id_.isEmpty();
                this.id_ = visitor.visitString(hasId, id, otherHasId, joinRoom.id_);
                boolean hasRoomId = !this.roomId_.isEmpty();
                String roomId = this.roomId_;
                boolean otherHasRoomId = !joinRoom.roomId_.isEmpty();
                this.roomId_ = visitor.visitString(hasRoomId, roomId, otherHasRoomId, joinRoom.roomId_);
                long time = this.time_;
                boolean hasTime = time != 0;
                long otherTime = joinRoom.time_;
                this.time_ = visitor.visitLong(hasTime, time, otherTime != 0, otherTime);
                return this;
            case 2:
                CodedInputStream codedInputStream = (CodedInputStream) obj;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                while (!done) {
                    try {
                        // Tags 10 and 18 are fields 1 and 2 as length-delimited strings (wire type
                        // 2), and tag 24 is field 3 as a varint (wire type 0). A field number that
                        // repeats overwrites the earlier value, so the last one in the stream
                        // wins.
                        int tag = codedInputStream.readTag();
                        // A tag of 0 means the input is exhausted, which ends the loop.
                        if (tag != 0) {
                            if (tag == 10) {
                                this.id_ = codedInputStream.readStringRequireUtf8();
                                continue;
                            }
                            if (tag == 18) {
                                this.roomId_ = codedInputStream.readStringRequireUtf8();
                                continue;
                            }
                            if (tag == 24) {
                                this.time_ = codedInputStream.readInt64();
                                continue;
                            }
                            // Unknown fields are skipped. skipField returns false on an end-group
                            // tag, which stops the loop.
                            if (codedInputStream.skipField(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                // The parsed values live in this instance, and the break falls through to the
                // shared return.
                break;
            case 3:
                // There is no repeated field here and both String and long are immutable, so
                // freezing has nothing to do.
                return null;
            case 4:
                return new JoinRoom();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                // Double-checked lazy creation, relying on PARSER being volatile.
                if (PARSER == null) {
                    synchronized (JoinRoom.class) {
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
    public String getId() {
        return this.id_;
    }

    @Override
    public ByteString getIdBytes() {
        // Encodes a fresh ByteString on each call.
        return ByteString.copyFromUtf8(this.id_);
    }

    @Override
    public String getRoomId() {
        return this.roomId_;
    }

    @Override
    public ByteString getRoomIdBytes() {
        return ByteString.copyFromUtf8(this.roomId_);
    }

    @Override
    public int getSerializedSize() {
        // A value of -1 marks a size not yet computed, and later calls return the cached size.
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        // Each set string costs a tag byte, a length prefix and its bytes, so id "u1" gives 1 + 1
        // + 2 = 4.
        int size = !this.id_.isEmpty() ? CodedOutputStream.computeStringSize(1, getId()) : 0;
        if (!this.roomId_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getRoomId());
        }
        long time = this.time_;
        // Int64 is written as a varint of the two's-complement value. Time 5 costs 1 tag byte plus
        // 1 data byte, but any negative time costs 1 plus 10.
        if (time != 0) {
            size += CodedOutputStream.computeInt64Size(3, time);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public long getTime() {
        return this.time_;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Writes fields in number order and skips unset ones. These are the same rules
        // getSerializedSize uses, so the computed size matches the bytes written.
        if (!this.id_.isEmpty()) {
            codedOutputStream.writeString(1, getId());
        }
        if (!this.roomId_.isEmpty()) {
            codedOutputStream.writeString(2, getRoomId());
        }
        long time = this.time_;
        if (time != 0) {
            codedOutputStream.writeInt64(3, time);
        }
    }

    public static Builder newBuilder(JoinRoom joinRoom) {
        // Returns a builder preloaded with the given message's set fields, merged onto the
        // default.
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(joinRoom);
    }

    /**
     * Each overload passes a different input source to the library, with the default instance as
     * the prototype.
     */
    public static JoinRoom parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (JoinRoom) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static JoinRoom parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (JoinRoom) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static JoinRoom parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return (JoinRoom) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static JoinRoom parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (JoinRoom) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static JoinRoom parseFrom(InputStream inputStream) throws IOException {
        return (JoinRoom) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static JoinRoom parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (JoinRoom) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static JoinRoom parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (JoinRoom) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static JoinRoom parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (JoinRoom) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    static {
        // Created and frozen once at class load, so it can be shared by every builder and parser.
        JoinRoom joinRoom = new JoinRoom();
        DEFAULT_INSTANCE = joinRoom;
        joinRoom.makeImmutable();
    }

    /**
     * Each setter or clear first calls copyOnWrite so the wrapped instance belongs to this builder
     * alone, then delegates to the private mutator and returns this for chaining.
     */
    public static final class Builder extends GeneratedMessageLite.Builder implements JoinRoomOrBuilder {
        public Builder clearId() {
            copyOnWrite();
            ((JoinRoom) this.instance).clearId();
            return this;
        }

        public Builder clearRoomId() {
            copyOnWrite();
            ((JoinRoom) this.instance).clearRoomId();
            return this;
        }

        public Builder clearTime() {
            copyOnWrite();
            ((JoinRoom) this.instance).clearTime();
            return this;
        }

        @Override
        public String getId() {
            return ((JoinRoom) this.instance).getId();
        }

        @Override
        public ByteString getIdBytes() {
            return ((JoinRoom) this.instance).getIdBytes();
        }

        @Override
        public String getRoomId() {
            return ((JoinRoom) this.instance).getRoomId();
        }

        @Override
        public ByteString getRoomIdBytes() {
            return ((JoinRoom) this.instance).getRoomIdBytes();
        }

        @Override
        public long getTime() {
            return ((JoinRoom) this.instance).getTime();
        }

        public Builder setId(String str) {
            copyOnWrite();
            ((JoinRoom) this.instance).setId(str);
            return this;
        }

        public Builder setIdBytes(ByteString byteString) {
            copyOnWrite();
            ((JoinRoom) this.instance).setIdBytes(byteString);
            return this;
        }

        public Builder setRoomId(String str) {
            copyOnWrite();
            ((JoinRoom) this.instance).setRoomId(str);
            return this;
        }

        public Builder setRoomIdBytes(ByteString byteString) {
            copyOnWrite();
            ((JoinRoom) this.instance).setRoomIdBytes(byteString);
            return this;
        }

        public Builder setTime(long j) {
            copyOnWrite();
            ((JoinRoom) this.instance).setTime(j);
            return this;
        }

        private Builder() {
            // The builder wraps the default until its first write copies it.
            super(JoinRoom.DEFAULT_INSTANCE);
        }
    }
}
