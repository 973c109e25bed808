/*
 * Defines the read-only view that both RecallGMsg and its Builder implement. Code can read the
 * eight field values, plus UTF-8 bytes for each string, from either one.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;

public interface RecallGMsgOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    int getDataType();

    String getFr();

    ByteString getFrBytes();

    String getId();

    ByteString getIdBytes();

    String getMsgId();

    ByteString getMsgIdBytes();

    String getNotice();

    ByteString getNoticeBytes();

    long getOriginMsgTime();

    long getTime();

    String getTo();

    ByteString getToBytes();

    boolean isInitialized();
}
