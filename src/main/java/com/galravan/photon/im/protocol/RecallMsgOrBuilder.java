/*
 * Declares the read-only view shared by RecallMsg and its Builder, so callers can read the eight
 * fields from either, with each string field also readable as UTF-8 bytes.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;

public interface RecallMsgOrBuilder extends MessageLiteOrBuilder {
    int getDataType();

    @Override // com.google.protobuf.MessageLiteOrBuilder
    MessageLite getDefaultInstanceForType();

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

    @Override // com.google.protobuf.MessageLiteOrBuilder
    boolean isInitialized();
}
