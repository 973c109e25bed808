/*
 * Declares the read accessors shared by JoinRoom and its Builder, so code can read the id, room id
 * and time from either one.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface JoinRoomOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    String getId();

    ByteString getIdBytes();

    String getRoomId();

    ByteString getRoomIdBytes();

    long getTime();

    boolean isInitialized();
}
