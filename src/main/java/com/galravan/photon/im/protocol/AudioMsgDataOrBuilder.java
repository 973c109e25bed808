/*
 * Read-only contract that both AudioMsgData and its Builder implement, so callers can read url and
 * audioTime from either.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface AudioMsgDataOrBuilder extends MessageLiteOrBuilder {
    long getAudioTime();

    @Override
    MessageLite getDefaultInstanceForType();

    String getUrl();

    ByteString getUrlBytes();

    boolean isInitialized();
}
