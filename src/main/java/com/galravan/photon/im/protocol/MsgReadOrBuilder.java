/*
 * Read-only view of the message fields, shared by MsgRead and its Builder, so callers can read a
 * finished message or one still being built through the same type; indexed getters accept 0 up to
 * the matching count minus one.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface MsgReadOrBuilder extends MessageLiteOrBuilder {
    int getDataType(int i);

    int getDataTypeCount();

    List<Integer> getDataTypeList();

    @Override
    MessageLite getDefaultInstanceForType();

    String getFr();

    ByteString getFrBytes();

    String getId();

    ByteString getIdBytes();

    String getMsgIds(int i);

    ByteString getMsgIdsBytes(int i);

    int getMsgIdsCount();

    List<String> getMsgIdsList();

    long getTime();

    String getTo();

    ByteString getToBytes();

    boolean isInitialized();
}
