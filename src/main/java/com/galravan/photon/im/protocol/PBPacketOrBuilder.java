/*
 * Declares the read-only accessors of a protobuf lite packet, so code can read the fields of a
 * finished packet, or one still being built, through a single type. It adds a string, a long and a
 * set of nested-message getters to the MessageLiteOrBuilder base, with getDataCase to tell which
 * nested member is present.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PBPacketOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * This follows the protobuf convention for a oneof named data. The returned enum identifies
     * which member of that group is set, so callers can switch on it instead of probing each
     * getter in turn.
     */
    com.galravan.photon.im.protocol.PBPacket.DataCase getDataCase();

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * This is redeclared from MessageLiteOrBuilder and reports whether all required fields are
     * set.
     */
    boolean isInitialized();

    String getLt();

    /**
     * Gives the UTF-8 bytes behind getLt, for writing to the wire without a String conversion.
     */
    ByteString
            getLtBytes();

    long getLv();

    com.galravan.photon.im.protocol.Psh getPsh();

    com.galravan.photon.im.protocol.Auth getAuth();

    com.galravan.photon.im.protocol.AuthRet getAuthRet();

    com.galravan.photon.im.protocol.Sync getSync();

    com.galravan.photon.im.protocol.Disconnect getDisconnect();

    com.galravan.photon.im.protocol.Msg getMsg();

    com.galravan.photon.im.protocol.Badge getBadge();

    com.galravan.photon.im.protocol.MsgRead getMsgRead();

    com.galravan.photon.im.protocol.Ack getAck();

    com.galravan.photon.im.protocol.RoomMsg getRoomMsg();

    com.galravan.photon.im.protocol.JoinRoom getJoinRoom();

    com.galravan.photon.im.protocol.QuitRoom getQuitRoom();

    com.galravan.photon.im.protocol.GMsg getGmsg();

    com.galravan.photon.im.protocol.DelMsg getDelMsg();

    com.galravan.photon.im.protocol.DelGMsg getDelGMsg();

    com.galravan.photon.im.protocol.RecallMsg getRecallMsg();

    com.galravan.photon.im.protocol.RecallGMsg getRecallGMsg();

    com.galravan.photon.im.protocol.ImTraceConfig getImTraceConfig();

    com.galravan.photon.im.protocol.DebugLogLevel getDebugLogLevel();

    com.galravan.photon.im.protocol.DebugLogClear getDebugLogClear();

    com.galravan.photon.im.protocol.DebugLogUpload getDebugLogUpload();

    com.galravan.photon.im.protocol.DebugLogPrint getDebugLogPrint();

    com.galravan.photon.im.protocol.DebugLogTagAdd getDebugLogTagAdd();

    com.galravan.photon.im.protocol.DebugLogTagClear getDebugLogTagClear();

    com.galravan.photon.im.protocol.CustomMsg getCustomMsg();

    com.galravan.photon.im.protocol.ImStatLogConfig getImStatLogConfig();

    com.galravan.photon.im.protocol.Ret getRet();

    com.galravan.photon.im.protocol.Fin getFin();
}
