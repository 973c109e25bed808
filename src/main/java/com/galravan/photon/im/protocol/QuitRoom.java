/*
 * Defines a protocol buffer lite message with three fields: a UTF-8 id, a UTF-8 roomId and a
 * 64-bit time, numbered 1, 2 and 3. Outside code cannot change the message directly, because its
 * setters are private and are reached only through the nested Builder, which copies its instance
 * before each change. Serialization writes only fields that differ from their defaults (an empty
 * string or 0), and getSerializedSize counts those same bytes and caches the total. Parsing,
 * merging, instance creation and the shared parser all run through dynamicMethod, which the static
 * parse methods reach via GeneratedMessageLite and the frozen default instance.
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

public final class QuitRoom extends GeneratedMessageLite<
        QuitRoom, QuitRoom.Builder> implements QuitRoomOrBuilder {
    private static final QuitRoom DEFAULT_INSTANCE;

    public static QuitRoom getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Strings start empty rather than null, which the isEmpty checks in merging and serialization
     * depend on.
     */
    private QuitRoom() {
        id_ = "";
        roomId_ = "";
    }

    /**
     * Field numbers are encoded in each wire tag, so changing one breaks compatibility with
     * messages that are already encoded.
     */
    public static final int ID_FIELD_NUMBER = 1;
    private String id_;

    @Override
    public String getId() {
        return id_;
    }

    @Override
    public ByteString
    getIdBytes() {
        // Encodes the string again on every call, returning a new ByteString each time.
        return ByteString.copyFromUtf8(id_);
    }


    private void setId(
            String value) {
        // Calling getClass throws NullPointerException for a null value, so null never reaches
        // id_.
        value.getClass();

        id_ = value;
    }

    private void clearId() {

        // Resets to the default instance's empty id, which getSerializedSize and writeTo then
        // leave out.
        id_ = getDefaultInstance().getId();
    }

    /**
     * <code>string id = 1;</code>
     */
    private void setIdBytes(
            ByteString value) {
        // Rejects bytes that are not valid UTF-8 before they are decoded into id_.
        checkByteStringIsUtf8(value);
        id_ = value.toStringUtf8();
    }

    public static final int ROOMID_FIELD_NUMBER = 2;
    private String roomId_;

    @Override
    public String getRoomId() {
        return roomId_;
    }

    @Override
    public ByteString
    getRoomIdBytes() {
        return ByteString.copyFromUtf8(roomId_);
    }

    private void setRoomId(
            String value) {
        // Same null check as setId: a null roomId throws before the field changes.
        value.getClass();

        roomId_ = value;
    }

    private void clearRoomId() {

        // Resets to the empty default, so the field is omitted on the wire.
        roomId_ = getDefaultInstance().getRoomId();
    }

    /**
     * <code>string roomId = 2;</code>
     */
    private void setRoomIdBytes(
            ByteString value) {
        // As in setIdBytes, invalid UTF-8 is rejected before roomId_ is replaced.
        checkByteStringIsUtf8(value);
        roomId_ = value.toStringUtf8();
    }

    public static final int TIME_FIELD_NUMBER = 3;
    private long time_;

    @Override
    public long getTime() {
        return time_;
    }

    private void setTime(long value) {

        time_ = value;
    }

    private void clearTime() {

        // 0 is the default, so a cleared time is not serialized.
        time_ = 0L;
    }

    public static Parser<QuitRoom> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    // Dispatches on the ordinal of the requested method; merging from a stream
    // falls through and returns the default instance.
    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 4: {
                return new QuitRoom();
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
                QuitRoom other = (QuitRoom) arg1;
                // Presence is judged as non-empty or non-zero on each side, so a field still at
                // its default counts as absent, and the visitor chooses the result from these
                // flags and values.
                id_ = visitor.visitString(
                        !id_.isEmpty(), id_, !other.id_.isEmpty(), other.id_);
                roomId_ = visitor.visitString(
                        !roomId_.isEmpty(), roomId_, !other.roomId_.isEmpty(), other.roomId_);
                time_ = visitor.visitLong(time_ != 0L, time_,other.time_ != 0L, other.time_);
                return this;
            }
            case 2: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag packs the field number and wire type as (number << 3) | type: id
                        // is 1 << 3 | 2 = 10 and roomId is 2 << 3 | 2 = 18 (length-delimited
                        // strings), while time is 3 << 3 | 0 = 24 (a varint).
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                // Tag 0 means the input is exhausted.
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped, so input with extra fields still
                                // parses. skipField returns false on an end-group tag, which also
                                // ends this message.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                                // Rejects invalid UTF-8. If id appears more than once, the last
                                // value read wins.
                                String s = input.readStringRequireUtf8();

                                id_ = s;
                                break;
                            }
                            case 18: {
                                String s = input.readStringRequireUtf8();

                                roomId_ = s;
                                break;
                            }
                            case 24: {
                                // readInt64 reads a varint and keeps the full 64-bit value,
                                // including negatives.
                                setTime(input.readInt64());
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Both failure kinds leave as RuntimeException, and an IOException is
                        // first turned into an InvalidProtocolBufferException.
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
                // Double-checked locking on the volatile PARSER creates a single shared parser,
                // even under concurrent first calls.
                if (PARSER == null) {
                    synchronized (QuitRoom.class) {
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
        DEFAULT_INSTANCE = new QuitRoom();
        // Frozen so that builders and merges that start from it cannot alter the shared defaults.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<QuitRoom, QuitRoom.Builder> implements
            QuitRoomOrBuilder {
        // Construct using com.galravan.photon.im.protocol.QuitRoom.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public String getId() {
            return instance.getId();
        }

        @Override
        public ByteString
        getIdBytes() {
            return instance.getIdBytes();
        }

        public Builder setId(
                String value) {
            // copyOnWrite runs before every change, so a message already returned by build is not
            // altered by later calls on this builder.
            copyOnWrite();
            // Delegates to the private setter, so a null value throws NullPointerException here.
            instance.setId(value);
            return this;
        }

        public Builder clearId() {
            copyOnWrite();
            instance.clearId();
            return this;
        }

        /**
         * <code>string id = 1;</code>
         */
        public Builder setIdBytes(
                ByteString value) {
            copyOnWrite();
            // Invalid UTF-8 throws from the instance's check, and id is left unchanged.
            instance.setIdBytes(value);
            return this;
        }

        @Override
        public String getRoomId() {
            return instance.getRoomId();
        }

        @Override
        public ByteString
        getRoomIdBytes() {
            return instance.getRoomIdBytes();
        }

        public Builder setRoomId(
                String value) {
            copyOnWrite();
            instance.setRoomId(value);
            return this;
        }

        public Builder clearRoomId() {
            copyOnWrite();
            instance.clearRoomId();
            return this;
        }

        /**
         * <code>string roomId = 2;</code>
         */
        public Builder setRoomIdBytes(
                ByteString value) {
            copyOnWrite();
            instance.setRoomIdBytes(value);
            return this;
        }

        @Override
        public long getTime() {
            return instance.getTime();
        }

        public Builder setTime(long value) {
            copyOnWrite();
            // Any long is accepted. Setting 0 has the same wire effect as clearing, because 0 is
            // not serialized.
            instance.setTime(value);
            return this;
        }

        public Builder clearTime() {
            copyOnWrite();
            instance.clearTime();
            return this;
        }
    }

    /**
     * Volatile so that other threads see the parser fully built once it is assigned under the
     * lock.
     */
    private static volatile Parser<QuitRoom> PARSER;


    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // A value other than -1 is the size cached by an earlier call.
        if (size != -1) return size;

        size = 0;
        // Each condition here must match the one in writeTo, or the cached size would disagree
        // with the bytes written. For example, an id of "ab" costs computeStringSize(1, "ab") = 1
        // tag byte + 1 length byte + 2 data bytes = 4.
        if (!id_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(1, getId());
        }
        if (!roomId_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(2, getRoomId());
        }
        // int64 is a plain varint, so a negative time takes the maximum 10 bytes plus 1 tag byte:
        // computeInt64Size(3, -1) = 11.
        if (time_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(3, time_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields go out in field-number order and defaults are skipped, so a QuitRoom with every
        // field at its default encodes to zero bytes.
        if (!id_.isEmpty()) {
            output.writeString(1, getId());
        }
        if (!roomId_.isEmpty()) {
            output.writeString(2, getRoomId());
        }
        if (time_ != 0L) {
            output.writeInt64(3, time_);
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(QuitRoom prototype) {
        // Starts from an empty builder and merges the prototype in, so its set fields are copied.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static QuitRoom parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // Each parse overload hands the default instance to GeneratedMessageLite, which fills a
        // fresh instance through dynamicMethod.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static QuitRoom parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static QuitRoom parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static QuitRoom parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static QuitRoom parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static QuitRoom parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static QuitRoom parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix, then parses exactly that many bytes as one QuitRoom.
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static QuitRoom parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static QuitRoom parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static QuitRoom parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

}
