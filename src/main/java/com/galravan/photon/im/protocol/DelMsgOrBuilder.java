/*
 * Read-only accessors shared by DelMsg and its Builder. Code can read id, time, fr, to and the
 * message ids without caring whether the message is finished or still being built.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface DelMsgOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    String getFr();

    ByteString getFrBytes();

    String getId();

    ByteString getIdBytes();

    String getMsgIds(int index);

    ByteString getMsgIdsBytes(int index);

    int getMsgIdsCount();

    List<String> getMsgIdsList();

    long getTime();

    String getTo();

    ByteString getToBytes();

    boolean isInitialized();
}
