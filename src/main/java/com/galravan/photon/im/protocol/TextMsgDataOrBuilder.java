/*
 * Read methods shared by TextMsgData and its Builder, so callers can read the text from either
 * one.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface TextMsgDataOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    String getText();

    ByteString getTextBytes();

    boolean isInitialized();
}
