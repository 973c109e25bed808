/*
 * Declares the read accessors shared by QuitRoom and its Builder, so code can read either one
 * through this one interface.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface QuitRoomOrBuilder extends
        MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * <code>string id = 1;</code>
     */
    String getId();

    /**
     * <code>string id = 1;</code>
     */
    ByteString
    getIdBytes();

    /**
     * <code>string roomId = 2;</code>
     */
    String getRoomId();

    /**
     * <code>string roomId = 2;</code>
     */
    ByteString
    getRoomIdBytes();

    /**
     * Returns 0 when time was never set, since 0 is the default.
     */
    long getTime();

    boolean isInitialized();
}
