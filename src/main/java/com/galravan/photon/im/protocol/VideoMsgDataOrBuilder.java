/*
 * Read-only view shared by VideoMsgData and its Builder, letting callers read url, videoTime,
 * whRatio and coverUrl, as strings or as UTF-8 bytes, from either one.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface VideoMsgDataOrBuilder extends
        MessageLiteOrBuilder {

    String getCoverUrl();

    ByteString getCoverUrlBytes();

    @Override
    MessageLite getDefaultInstanceForType();

    String getUrl();

    ByteString getUrlBytes();

    long getVideoTime();

    float getWhRatio();

    boolean isInitialized();
}
