/*
 * Holds one protocol-buffer packet: at most one of 28 sub-message payloads, tracked together by
 * data_ and dataCase_, plus a string lt_ (field 101) and a 64-bit lv_ (field 102). Public getters
 * read a packet, and every change goes through private mutators that the nested Builder calls
 * after copyOnWrite, so a packet already returned by build() keeps its values. writeTo and
 * getSerializedSize turn a packet into wire bytes, and the static parseFrom methods read bytes
 * back through the protobuf-lite runtime. dynamicMethod answers that runtime's requests for
 * merging, stream parsing, new instances, builders and the shared parser, and an immutable
 * DEFAULT_INSTANCE seeds builders and parsers.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * The class is final and its constructor is private, so the shown code creates packets only in two
 * places: the DEFAULT_INSTANCE initializer and dynamicMethod's new-instance branch. The base class
 * supplies the byte-array and stream helpers, which rely on writeTo and getSerializedSize below.
 * The payload getters and scalar getters make up the PBPacketOrBuilder contract that Builder also
 * fulfils by reading through to its instance.
 */
public final class PBPacket extends GeneratedMessageLite<PBPacket, PBPacket.Builder> implements PBPacketOrBuilder {

    /**
     * Wire field numbers of the oneof members. Each wire tag is the number times 8 plus the wire
     * type, so AUTH (1) with length-delimited type 2 gives tag 10, the label in dynamicMethod's
     * parse switch. The setters, getters, writeTo, getSerializedSize, DataCase and the parse
     * switch repeat these numbers as literals, so a renumbering has to reach each of those places.
     */
    public static final int AUTH_FIELD_NUMBER = 1;
    public static final int AUTHRET_FIELD_NUMBER = 2;
    public static final int RET_FIELD_NUMBER = 3;
    public static final int DISCONNECT_FIELD_NUMBER = 4;

    /**
     * Numbers 5 to 8 still give one-byte tags: 42, 50, 58 and 66.
     */
    public static final int PSH_FIELD_NUMBER = 5;
    public static final int SYNC_FIELD_NUMBER = 6;
    public static final int ACK_FIELD_NUMBER = 7;
    public static final int FIN_FIELD_NUMBER = 8;

    /**
     * From DELMSG (16) on, the tag no longer fits in one varint byte: 16*8+2 = 130, which is
     * written as two bytes. BADGE (15) gives 122, the last one-byte tag.
     */
    public static final int CUSTOMMSG_FIELD_NUMBER = 9;
    public static final int MSG_FIELD_NUMBER = 10;
    public static final int GMSG_FIELD_NUMBER = 11;
    public static final int RECALLMSG_FIELD_NUMBER = 12;
    public static final int RECALLGMSG_FIELD_NUMBER = 13;
    public static final int MSGREAD_FIELD_NUMBER = 14;
    public static final int BADGE_FIELD_NUMBER = 15;
    public static final int DELMSG_FIELD_NUMBER = 16;
    public static final int DELGMSG_FIELD_NUMBER = 17;
    public static final int ROOMMSG_FIELD_NUMBER = 18;
    public static final int JOINROOM_FIELD_NUMBER = 19;
    public static final int QUITROOM_FIELD_NUMBER = 20;

    /**
     * Numbering jumps from 20 to 50, so 21 to 49 name no member, and DataCase.forNumber returns
     * null for them. Field 50 has tag 50*8+2 = 402.
     */
    public static final int DEBUGLOGUPLOAD_FIELD_NUMBER = 50;
    public static final int DEBUGLOGCLEAR_FIELD_NUMBER = 51;
    public static final int DEBUGLOGTAGADD_FIELD_NUMBER = 52;
    public static final int DEBUGLOGTAGCLEAR_FIELD_NUMBER = 53;
    public static final int DEBUGLOGPRINT_FIELD_NUMBER = 54;
    public static final int DEBUGLOGLEVEL_FIELD_NUMBER = 55;
    public static final int IMTRACECONFIG_FIELD_NUMBER = 56;
    public static final int IMSTATLOGCONFIG_FIELD_NUMBER = 57;


    /**
     * These two fields sit outside the oneof. LT uses wire type 2, giving tag 101*8+2 = 810. LV is
     * a varint with wire type 0, giving tag 102*8 = 816. These are the two values matched near the
     * end of the parse switch.
     */
    public static final int LT_FIELD_NUMBER = 101;
    public static final int LV_FIELD_NUMBER = 102;
    /**
     * Starts as the empty string. writeTo and getSerializedSize skip it while empty, so an empty
     * value is never put on the wire and reads back as this same initial value.
     */
    private String lt_ = "";
    /**
     * Zero until set. A zero is neither written nor counted in the size, so after a round trip
     * zero and never-set cannot be told apart.
     */
    private long lv_;

    // Holds the message of the currently set oneof case (see dataCase_).
    private Object data_;
    /**
     * Field number of the payload held in data_, or 0 when none is held. Every getter, clear,
     * merge, writeTo branch and parse case tests this one int, so data_ and dataCase_ must always
     * change together.
     */
    private int dataCase_ = 0;


    /**
     * Private; outside callers obtain packets only through newBuilder, parseFrom or
     * getDefaultInstance.
     */
    private PBPacket() {
    }


    /**
     * Names the active payload. Each constant's number equals the member's field number and the
     * value kept in dataCase_, so getDataCase can convert with a plain lookup.
     */
    public enum DataCase
            implements Internal.EnumLite {
        AUTH(1),
        AUTHRET(2),
        RET(3),
        DISCONNECT(4),
        PSH(5),
        SYNC(6),
        ACK(7),
        FIN(8),
        CUSTOMMSG(9),
        MSG(10),
        GMSG(11),
        RECALLMSG(12),
        RECALLGMSG(13),
        MSGREAD(14),
        BADGE(15),
        DELMSG(16),
        DELGMSG(17),
        ROOMMSG(18),
        JOINROOM(19),
        QUITROOM(20),
        DEBUGLOGUPLOAD(50),
        DEBUGLOGCLEAR(51),
        DEBUGLOGTAGADD(52),
        DEBUGLOGTAGCLEAR(53),
        DEBUGLOGPRINT(54),
        DEBUGLOGLEVEL(55),
        IMTRACECONFIG(56),
        IMSTATLOGCONFIG(57),
        /**
         * Number 0 marks a packet with no payload; it is also the int value a new packet starts
         * with.
         */
        DATA_NOT_SET(0);
        private final int value;

        private DataCase(int value) {
            this.value = value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static DataCase valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Maps a stored number back to its constant with a switch. For example, 14 gives MSGREAD,
         * 57 gives IMSTATLOGCONFIG and 0 gives DATA_NOT_SET.
         */
        public static DataCase forNumber(int value) {
            switch (value) {
                case 1:
                    return AUTH;
                case 2:
                    return AUTHRET;
                case 3:
                    return RET;
                case 4:
                    return DISCONNECT;
                case 5:
                    return PSH;
                case 6:
                    return SYNC;
                case 7:
                    return ACK;
                case 8:
                    return FIN;
                case 9:
                    return CUSTOMMSG;
                case 10:
                    return MSG;
                case 11:
                    return GMSG;
                case 12:
                    return RECALLMSG;
                case 13:
                    return RECALLGMSG;
                case 14:
                    return MSGREAD;
                case 15:
                    return BADGE;
                case 16:
                    return DELMSG;
                case 17:
                    return DELGMSG;
                case 18:
                    return ROOMMSG;
                case 19:
                    return JOINROOM;
                case 20:
                    return QUITROOM;
                case 50:
                    return DEBUGLOGUPLOAD;
                case 51:
                    return DEBUGLOGCLEAR;
                case 52:
                    return DEBUGLOGTAGADD;
                case 53:
                    return DEBUGLOGTAGCLEAR;
                case 54:
                    return DEBUGLOGPRINT;
                case 55:
                    return DEBUGLOGLEVEL;
                case 56:
                    return IMTRACECONFIG;
                case 57:
                    return IMSTATLOGCONFIG;
                case 0:
                    return DATA_NOT_SET;
                // Any number outside 0–20 and 50–57 gives null instead of throwing, so a caller
                // passing arbitrary numbers must handle null. The setters and parse cases in this
                // class store only listed numbers in dataCase_.
                default:
                    return null;
            }
        }

        @Override
        public int getNumber() {
            return this.value;
        }
    }

    @Override
    public DataCase getDataCase() {
        return DataCase.forNumber(
                dataCase_);
    }

    /**
     * Drops any payload whatever its kind. Afterwards every payload getter returns its type's
     * default instance, and writeTo emits only lt_ and lv_.
     */
    private void clearData() {
        dataCase_ = 0;
        data_ = null;
    }


    /**
     * Acts only when Auth is the active member. If another payload such as Msg is active, this
     * call leaves it untouched, so clearing one member never wipes a different one.
     */
    private void clearAuth() {
        if (dataCase_ == 1) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    /**
     * Never returns null. When another member or none is active, the type's shared default
     * instance comes back, so a caller has to check getDataCase to tell an unset Auth from an
     * empty one that was set.
     */
    @Override
    public Auth getAuth() {
        if (dataCase_ == 1) {
            return (Auth) data_;
        }
        return Auth.getDefaultInstance();
    }

    private void setAuth(Auth value) {
        // getClass() is called only for its side effect: a null argument throws
        // NullPointerException here, before data_ or dataCase_ change, so a failed call leaves the
        // packet as it was.
        value.getClass();
        // data_ has room for one object, so storing Auth replaces whatever payload was active;
        // setting Auth over a Sync drops the Sync.
        data_ = value;
        dataCase_ = 1;
    }

    /**
     * Stores what build() returns at this moment; later changes to builderForValue do not reach
     * this packet.
     */
    private void setAuth(Auth.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 1;
    }

    /**
     * Combines with an existing Auth only when Auth is active and data_ is not the shared default
     * object; that comparison is by reference, not by content. With another member or none active,
     * the incoming value simply takes the slot, so a merge never mixes two payload kinds.
     */
    private void mergeAuth(Auth value) {
        if (dataCase_ == 1 &&
                data_ !=
                        Auth.getDefaultInstance()) {
            // Copies the current Auth into a new builder and overlays the fields set in value.
            // buildPartial stores the result without an initialization check. Fields value leaves
            // unset keep their current values.
            data_ =
                    Auth.newBuilder((Auth) data_).mergeFrom(value).buildPartial();
        } else {
            // Stores value itself, not a copy; this also covers an active Auth that is the default
            // object, where merging would give the same content.
            data_ = value;
        }
        // Set on both branches, so after the call Auth is active even if the packet held nothing
        // or another payload before.
        dataCase_ = 1;
    }

    /**
     * Does nothing unless dataCase_ is 2, so clearing AuthRet cannot remove an Auth or any other
     * active payload.
     */
    private void clearAuthRet() {
        if (dataCase_ == 2) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    /**
     * Returns the stored AuthRet for case 2, which the parser sets when it meets tag 18 (2*8+2);
     * in any other case it returns AuthRet's default instance.
     */
    @Override
    public AuthRet getAuthRet() {
        if (dataCase_ == 2) {
            return (AuthRet) data_;
        }
        return AuthRet.getDefaultInstance();
    }

    private void setAuthRet(AuthRet value) {
        value.getClass();
        data_ = value;
        dataCase_ = 2;
    }

    private void setAuthRet(AuthRet.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 2;
    }

    /**
     * Same rule as mergeAuth, keyed on 2. The existing AuthRet is combined only if it is a
     * distinct object from the default, and the packet ends in case 2 either way.
     */
    private void mergeAuthRet(AuthRet value) {
        if (dataCase_ == 2 &&
                data_ !=
                        AuthRet.getDefaultInstance()) {
            data_ =
                    AuthRet.newBuilder((AuthRet) data_).mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 2;
    }

    private void clearRet() {
        if (dataCase_ == 3) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    /**
     * Field 3 travels behind tag 26. An unset Ret reads as the default Ret, never null.
     */
    @Override
    public Ret getRet() {
        if (dataCase_ == 3) {
            return (Ret) data_;
        }
        return Ret.getDefaultInstance();
    }

    /**
     * Null is rejected through getClass before any state changes. On success, case 3 replaces any
     * earlier member.
     */
    private void setRet(Ret value) {
        value.getClass();
        data_ = value;
        dataCase_ = 3;
    }

    private void setRet(Ret.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 3;
    }

    /**
     * If data_ already holds a non-default Ret, value's set fields overlay it through a fresh
     * builder. Otherwise value is stored by reference.
     */
    private void mergeRet(Ret value) {
        if (dataCase_ == 3 && data_
                != Ret.getDefaultInstance()) {
            data_ =
                    Ret.newBuilder((Ret) data_).mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 3;
    }

    private void clearDisconnect() {
        if (dataCase_ == 4) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    /**
     * Case 4, tag 34. The stored object is returned as is rather than copied.
     */
    @Override
    public Disconnect getDisconnect() {
        if (dataCase_ == 4) {
            return (Disconnect) data_;
        }
        return Disconnect.getDefaultInstance();
    }

    /**
     * Setting Disconnect over any other active payload discards that payload, because the single
     * data_ slot is overwritten.
     */
    private void setDisconnect(Disconnect value) {
        value.getClass();
        data_ = value;
        dataCase_ = 4;
    }

    private void setDisconnect(Disconnect.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 4;
    }

    /**
     * Merging a Disconnect into a packet that holds, say, an Ack (case 7) discards the Ack and
     * stores value alone, with case 4.
     */
    private void mergeDisconnect(Disconnect value) {
        if (dataCase_ == 4 &&
                data_ !=
                        Disconnect.getDefaultInstance()) {
            data_ =
                    Disconnect.newBuilder(
                            (Disconnect) data_).mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 4;
    }

    private void clearPsh() {
        if (dataCase_ == 5) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    /**
     * Case 5, tag 42. In getSerializedSize, a 10-byte Psh counts 1 tag byte + 1 length byte + 10 =
     * 12.
     */
    @Override
    public Psh getPsh() {
        if (dataCase_ == 5) {
            return (Psh) data_;
        }
        return Psh.getDefaultInstance();
    }

    /**
     * After this call getPsh returns value itself, and getDataCase reports PSH.
     */
    private void setPsh(Psh value) {
        value.getClass();
        data_ = value;
        dataCase_ = 5;
    }

    private void setPsh(Psh.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 5;
    }

    /**
     * When Psh is already active, the two are combined field by field; merging the same Psh twice
     * gives the same content as merging it once.
     */
    private void mergePsh(Psh value) {
        if (dataCase_ == 5 &&
                data_ !=
                        Psh.getDefaultInstance()) {
            data_ =
                    Psh.newBuilder((Psh) data_).mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 5;
    }

    private void clearSync() {
        if (dataCase_ == 6) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    /**
     * Case 6 uses wire tag 50, which must not be confused with field number 50 (DEBUGLOGUPLOAD,
     * tag 402). A 127-byte Sync counts 1+1+127 = 129 bytes, but a 128-byte one counts 1+2+128 =
     * 131 because its length needs two varint bytes.
     */
    @Override
    public Sync getSync() {
        if (dataCase_ == 6) {
            return (Sync) data_;
        }
        return Sync.getDefaultInstance();
    }

    /**
     * Replaces any active payload with value, and dataCase_ becomes 6.
     */
    private void setSync(Sync value) {
        value.getClass();
        data_ = value;
        dataCase_ = 6;
    }

    private void setSync(Sync.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 6;
    }

    /**
     * Combines only with an active, non-default Sync; otherwise value is stored as is and the
     * previous payload, if any, is gone.
     */
    private void mergeSync(Sync value) {
        if (dataCase_ == 6 &&
                data_ !=
                        Sync.getDefaultInstance()) {
            data_ =
                    Sync.newBuilder((Sync) data_).mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 6;
    }

    private void clearAck() {
        if (dataCase_ == 7) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    /**
     * Case 7, tag 58. An Ack with no fields set still costs 2 bytes, tag and zero length, because
     * writeTo checks the case, not the content; parsing those 2 bytes back sets case 7 again.
     */
    @Override
    public Ack getAck() {
        if (dataCase_ == 7) {
            return (Ack) data_;
        }
        return Ack.getDefaultInstance();
    }

    /**
     * A null value throws before the previous payload is replaced.
     */
    private void setAck(Ack value) {
        value.getClass();
        data_ = value;
        dataCase_ = 7;
    }

    private void setAck(Ack.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 7;
    }

    /**
     * Merging into an active Ack keeps fields value does not set; from any other state value
     * simply becomes the payload.
     */
    private void mergeAck(Ack value) {
        if (dataCase_ == 7 &&
                data_ !=
                        Ack.getDefaultInstance()) {
            data_ =
                    Ack.newBuilder((Ack) data_).mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 7;
    }

    private void clearFin() {
        if (dataCase_ == 8) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    /**
     * Case 8, tag 66. When Fin is not active, the default Fin comes back, never null.
     */
    @Override
    public Fin getFin() {
        if (dataCase_ == 8) {
            return (Fin) data_;
        }
        return Fin.getDefaultInstance();
    }

    /**
     * Replaces any active payload; dataCase_ becomes 8.
     */
    private void setFin(Fin value) {
        value.getClass();
        data_ = value;
        dataCase_ = 8;
    }

    private void setFin(Fin.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 8;
    }

    /**
     * Combines with an active, non-default Fin, or else stores value alone with case 8.
     */
    private void mergeFin(Fin value) {
        if (dataCase_ == 8 &&
                data_ !=
                        Fin.getDefaultInstance()) {
            data_ =
                    Fin.newBuilder((Fin) data_).mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 8;
    }

    private void clearCustomMsg() {
        if (dataCase_ == 9) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    /**
     * Case 9, tag 74. A 300-byte CustomMsg counts 1 tag byte + 2 length bytes + 300 = 303.
     */
    @Override
    public CustomMsg getCustomMsg() {
        if (dataCase_ == 9) {
            return (CustomMsg) data_;
        }
        return CustomMsg.getDefaultInstance();
    }

    /**
     * After this call getCustomMsg returns value and getDataCase reports CUSTOMMSG.
     */
    private void setCustomMsg(CustomMsg value) {
        value.getClass();
        data_ = value;
        dataCase_ = 9;
    }

    private void setCustomMsg(CustomMsg.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 9;
    }

    /**
     * Combines with an active, non-default CustomMsg; from any other state value is stored by
     * reference.
     */
    private void mergeCustomMsg(CustomMsg value) {
        if (dataCase_ == 9 &&
                data_ !=
                        CustomMsg.getDefaultInstance()) {
            data_ =
                    CustomMsg.newBuilder((CustomMsg) data_).mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 9;
    }

    private void clearMsg() {
        if (dataCase_ == 10) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    /**
     * Case 10, tag 82. The result is the stored object while case 10 is active, and the default
     * Msg otherwise.
     */
    @Override
    public Msg getMsg() {
        if (dataCase_ == 10) {
            return (Msg) data_;
        }
        return Msg.getDefaultInstance();
    }

    /**
     * Replaces any active payload with value under case 10.
     */
    private void setMsg(Msg value) {
        value.getClass();
        data_ = value;
        dataCase_ = 10;
    }

    private void setMsg(Msg.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 10;
    }

    /**
     * Combines with an active, non-default Msg; otherwise value replaces whatever payload was
     * there.
     */
    private void mergeMsg(Msg value) {
        if (dataCase_ == 10 &&
                data_ !=
                        Msg.getDefaultInstance()) {
            data_ =
                    Msg.newBuilder((Msg) data_).mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 10;
    }

    private void clearGmsg() {
        if (dataCase_ == 11) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    /**
     * Case 11, tag 90. The getter name uses a lowercase m while the type is GMsg; both refer to
     * field 11.
     */
    @Override
    public GMsg getGmsg() {
        if (dataCase_ == 11) {
            return (GMsg) data_;
        }
        return GMsg.getDefaultInstance();
    }

    /**
     * Replaces any active payload; dataCase_ becomes 11.
     */
    private void setGmsg(GMsg value) {
        value.getClass();
        data_ = value;
        dataCase_ = 11;
    }

    private void setGmsg(GMsg.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 11;
    }

    /**
     * Combines with an active, non-default GMsg; otherwise value stands alone under case 11.
     */
    private void mergeGmsg(GMsg value) {
        if (dataCase_ == 11 &&
                data_ !=
                        GMsg.getDefaultInstance()) {
            data_ =
                    GMsg.newBuilder((GMsg) data_).mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 11;
    }

    private void clearRecallMsg() {
        if (dataCase_ == 12) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    /**
     * Case 12, tag 98. When RecallMsg is not active, the default RecallMsg is returned.
     */
    @Override
    public RecallMsg getRecallMsg() {
        if (dataCase_ == 12) {
            return (RecallMsg) data_;
        }
        return RecallMsg.getDefaultInstance();
    }

    /**
     * Replaces any active payload with value; dataCase_ becomes 12.
     */
    private void setRecallMsg(RecallMsg value) {
        value.getClass();
        data_ = value;
        dataCase_ = 12;
    }

    private void setRecallMsg(RecallMsg.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 12;
    }

    /**
     * Combines with an active, non-default RecallMsg; otherwise value replaces the slot.
     */
    private void mergeRecallMsg(RecallMsg value) {
        if (dataCase_ == 12 &&
                data_ !=
                        RecallMsg.getDefaultInstance()) {
            data_ =
                    RecallMsg.newBuilder((RecallMsg) data_).mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 12;
    }

    private void clearRecallGMsg() {
        if (dataCase_ == 13) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    /**
     * Case 13, tag 106.
     */
    @Override
    public RecallGMsg getRecallGMsg() {
        if (dataCase_ == 13) {
            return (RecallGMsg) data_;
        }
        return RecallGMsg.getDefaultInstance();
    }

    /**
     * Replaces any active payload; dataCase_ becomes 13.
     */
    private void setRecallGMsg(RecallGMsg value) {
        value.getClass();
        data_ = value;
        dataCase_ = 13;
    }

    private void setRecallGMsg(RecallGMsg.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 13;
    }

    /**
     * Combines with an active, non-default RecallGMsg; otherwise value is stored as is.
     */
    private void mergeRecallGMsg(RecallGMsg value) {
        if (dataCase_ == 13 &&
                data_ !=
                        RecallGMsg.getDefaultInstance()) {
            data_ =
                    RecallGMsg.newBuilder(
                            (RecallGMsg) data_).mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 13;
    }

    private void clearMsgRead() {
        if (dataCase_ == 14) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    /**
     * Case 14, tag 114.
     */
    @Override
    public MsgRead getMsgRead() {
        if (dataCase_ == 14) {
            return (MsgRead) data_;
        }
        return MsgRead.getDefaultInstance();
    }

    /**
     * Replaces any active payload; dataCase_ becomes 14.
     */
    private void setMsgRead(MsgRead value) {
        value.getClass();
        data_ = value;
        dataCase_ = 14;
    }

    private void setMsgRead(MsgRead.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 14;
    }

    /**
     * Combines with an active, non-default MsgRead; otherwise value replaces the slot.
     */
    private void mergeMsgRead(MsgRead value) {
        if (dataCase_ == 14 &&
                data_ !=
                        MsgRead.getDefaultInstance()) {
            data_ =
                    MsgRead.newBuilder((MsgRead) data_).mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 14;
    }

    private void clearBadge() {
        if (dataCase_ == 15) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    /**
     * Case 15, tag 122, which is the last member whose tag fits in one byte.
     */
    @Override
    public Badge getBadge() {
        if (dataCase_ == 15) {
            return (Badge) data_;
        }
        return Badge.getDefaultInstance();
    }

    /**
     * Replaces any active payload; dataCase_ becomes 15.
     */
    private void setBadge(Badge value) {
        value.getClass();
        data_ = value;
        dataCase_ = 15;
    }

    private void setBadge(Badge.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 15;
    }

    /**
     * Combines with an active, non-default Badge; otherwise value is stored alone.
     */
    private void mergeBadge(Badge value) {
        if (dataCase_ == 15 &&
                data_ !=
                        Badge.getDefaultInstance()) {
            data_ =
                    Badge.newBuilder((Badge) data_).mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 15;
    }

    private void clearDelMsg() {
        if (dataCase_ == 16) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    /**
     * Case 16 and the first two-byte tag, 130. A 5-byte DelMsg therefore counts 2+1+5 = 8 bytes,
     * one more than a 5-byte Auth.
     */
    @Override
    public DelMsg getDelMsg() {
        if (dataCase_ == 16) {
            return (DelMsg) data_;
        }
        return DelMsg.getDefaultInstance();
    }


    /**
     * Replaces any active payload; dataCase_ becomes 16.
     */
    private void setDelMsg(DelMsg value) {
        value.getClass();
        data_ = value;
        dataCase_ = 16;
    }

    private void setDelMsg(DelMsg.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 16;
    }


    /**
     * Combines with an active, non-default DelMsg; otherwise value replaces the slot.
     */
    private void mergeDelMsg(DelMsg value) {
        if (dataCase_ == 16 &&
                data_ !=
                        DelMsg.getDefaultInstance()) {
            data_ =
                    DelMsg.newBuilder((DelMsg) data_).mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 16;
    }

    private void clearDelGMsg() {
        if (dataCase_ == 17) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    /**
     * Case 17, tag 138.
     */
    @Override
    public DelGMsg getDelGMsg() {
        if (dataCase_ == 17) {
            return (DelGMsg) data_;
        }
        return DelGMsg.getDefaultInstance();
    }


    /**
     * Replaces any active payload; dataCase_ becomes 17.
     */
    private void setDelGMsg(DelGMsg value) {
        value.getClass();
        data_ = value;
        dataCase_ = 17;
    }

    private void setDelGMsg(DelGMsg.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 17;
    }


    /**
     * Combines with an active, non-default DelGMsg; otherwise value is stored as is.
     */
    private void mergeDelGMsg(DelGMsg value) {
        if (dataCase_ == 17 &&
                data_ !=
                        DelGMsg.getDefaultInstance()) {
            data_ =
                    DelGMsg.newBuilder(
                            (DelGMsg) data_).mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 17;
    }

    private void clearRoomMsg() {
        if (dataCase_ == 18) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    /**
     * Case 18, tag 146.
     */
    @Override
    public RoomMsg getRoomMsg() {
        if (dataCase_ == 18) {
            return (RoomMsg) data_;
        }
        return RoomMsg.getDefaultInstance();
    }


    /**
     * Replaces any active payload; dataCase_ becomes 18.
     */
    private void setRoomMsg(RoomMsg value) {
        value.getClass();
        data_ = value;
        dataCase_ = 18;
    }

    private void setRoomMsg(RoomMsg.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 18;
    }


    /**
     * Combines with an active, non-default RoomMsg; otherwise value replaces the slot.
     */
    private void mergeRoomMsg(RoomMsg value) {
        if (dataCase_ == 18 &&
                data_ !=
                        RoomMsg.getDefaultInstance()) {
            data_ =
                    RoomMsg.newBuilder(
                            (RoomMsg) data_).mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 18;
    }

    private void clearJoinRoom() {
        if (dataCase_ == 19) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    /**
     * Case 19, tag 154.
     */
    @Override
    public JoinRoom getJoinRoom() {
        if (dataCase_ == 19) {
            return (JoinRoom) data_;
        }
        return JoinRoom.getDefaultInstance();
    }


    /**
     * Replaces any active payload; dataCase_ becomes 19.
     */
    private void setJoinRoom(JoinRoom value) {
        value.getClass();
        data_ = value;
        dataCase_ = 19;
    }

    private void setJoinRoom(JoinRoom.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 19;
    }


    /**
     * Combines with an active, non-default JoinRoom; otherwise value is stored alone.
     */
    private void mergeJoinRoom(JoinRoom value) {
        if (dataCase_ == 19 &&
                data_ !=
                        JoinRoom.getDefaultInstance()) {
            data_ =
                    JoinRoom.newBuilder(
                            (JoinRoom) data_).mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 19;
    }

    private void clearQuitRoom() {
        if (dataCase_ == 20) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    /**
     * Case 20, tag 162, the highest number in the first block of members.
     */
    @Override
    public QuitRoom getQuitRoom() {
        if (dataCase_ == 20) {
            return (QuitRoom) data_;
        }
        return QuitRoom.getDefaultInstance();
    }


    /**
     * Replaces any active payload; dataCase_ becomes 20.
     */
    private void setQuitRoom(QuitRoom value) {
        value.getClass();
        data_ = value;
        dataCase_ = 20;
    }

    private void setQuitRoom(QuitRoom.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 20;
    }


    /**
     * Combines with an active, non-default QuitRoom; otherwise value replaces the slot.
     */
    private void mergeQuitRoom(QuitRoom value) {
        if (dataCase_ == 20 &&
                data_ !=
                        QuitRoom.getDefaultInstance()) {
            data_ =
                    QuitRoom.newBuilder(
                            (QuitRoom) data_).mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 20;
    }

    private void clearDebugLogUpload() {
        if (dataCase_ == 50) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    /**
     * Case 50 and tag 402, written as the two bytes 0x92 0x03. The returned object is the stored
     * one while case 50 is active.
     */
    @Override
    public DebugLogUpload getDebugLogUpload() {
        if (dataCase_ == 50) {
            return (DebugLogUpload) data_;
        }
        return DebugLogUpload.getDefaultInstance();
    }

    /**
     * Replaces any active payload, including any of the message members 1–20; dataCase_ becomes
     * 50.
     */
    private void setDebugLogUpload(DebugLogUpload value) {
        value.getClass();
        data_ = value;
        dataCase_ = 50;
    }

    private void setDebugLogUpload(DebugLogUpload.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 50;
    }

    /**
     * Combines with an active, non-default DebugLogUpload; otherwise value is stored as is.
     */
    private void mergeDebugLogUpload(DebugLogUpload value) {
        if (dataCase_ == 50 &&
                data_ !=
                        DebugLogUpload.getDefaultInstance()) {
            data_ =
                    DebugLogUpload.newBuilder(
                            (DebugLogUpload) data_).mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 50;
    }

    private void clearDebugLogClear() {
        if (dataCase_ == 51) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    /**
     * Case 51, tag 410.
     */
    @Override
    public DebugLogClear getDebugLogClear() {
        if (dataCase_ == 51) {
            return (DebugLogClear) data_;
        }
        return DebugLogClear.getDefaultInstance();
    }

    /**
     * Replaces any active payload; dataCase_ becomes 51.
     */
    private void setDebugLogClear(DebugLogClear value) {
        value.getClass();
        data_ = value;
        dataCase_ = 51;
    }

    private void setDebugLogClear(DebugLogClear.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 51;
    }

    /**
     * Combines with an active, non-default DebugLogClear; otherwise value replaces the slot.
     */
    private void mergeDebugLogClear(DebugLogClear value) {
        if (dataCase_ == 51 &&
                data_ !=
                        DebugLogClear.getDefaultInstance()) {
            data_ =
                    DebugLogClear.newBuilder(
                            (DebugLogClear) data_).mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 51;
    }

    private void clearDebugLogTagAdd() {
        if (dataCase_ == 52) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    /**
     * Case 52, tag 418.
     */
    @Override
    public DebugLogTagAdd getDebugLogTagAdd() {
        if (dataCase_ == 52) {
            return (DebugLogTagAdd) data_;
        }
        return DebugLogTagAdd.getDefaultInstance();
    }

    /**
     * Replaces any active payload; dataCase_ becomes 52.
     */
    private void setDebugLogTagAdd(DebugLogTagAdd value) {
        value.getClass();
        data_ = value;
        dataCase_ = 52;
    }

    private void setDebugLogTagAdd(DebugLogTagAdd.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 52;
    }

    /**
     * Combines with an active, non-default DebugLogTagAdd; otherwise value is stored alone.
     */
    private void mergeDebugLogTagAdd(DebugLogTagAdd value) {
        if (dataCase_ == 52 &&
                data_ !=
                        DebugLogTagAdd.getDefaultInstance()) {
            data_ =
                    DebugLogTagAdd.newBuilder(
                            (DebugLogTagAdd) data_).mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 52;
    }

    private void clearDebugLogTagClear() {
        if (dataCase_ == 53) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    /**
     * Case 53, tag 426.
     */
    @Override
    public DebugLogTagClear getDebugLogTagClear() {
        if (dataCase_ == 53) {
            return (DebugLogTagClear) data_;
        }
        return DebugLogTagClear.getDefaultInstance();
    }

    /**
     * Replaces any active payload; dataCase_ becomes 53.
     */
    private void setDebugLogTagClear(DebugLogTagClear value) {
        value.getClass();
        data_ = value;
        dataCase_ = 53;
    }

    private void setDebugLogTagClear(DebugLogTagClear.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 53;
    }

    /**
     * Combines with an active, non-default DebugLogTagClear; otherwise value replaces the slot.
     */
    private void mergeDebugLogTagClear(DebugLogTagClear value) {
        if (dataCase_ == 53 &&
                data_ !=
                        DebugLogTagClear.getDefaultInstance()) {
            data_ =
                    DebugLogTagClear.newBuilder(
                            (DebugLogTagClear) data_).mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 53;
    }

    private void clearDebugLogPrint() {
        if (dataCase_ == 54) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    /**
     * Case 54, tag 434.
     */
    @Override
    public DebugLogPrint getDebugLogPrint() {
        if (dataCase_ == 54) {
            return (DebugLogPrint) data_;
        }
        return DebugLogPrint.getDefaultInstance();
    }

    /**
     * Replaces any active payload; dataCase_ becomes 54.
     */
    private void setDebugLogPrint(DebugLogPrint value) {
        value.getClass();
        data_ = value;
        dataCase_ = 54;
    }

    private void setDebugLogPrint(DebugLogPrint.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 54;
    }

    /**
     * Combines with an active, non-default DebugLogPrint; otherwise value is stored as is.
     */
    private void mergeDebugLogPrint(DebugLogPrint value) {
        if (dataCase_ == 54 &&
                data_ !=
                        DebugLogPrint.getDefaultInstance()) {
            data_ =
                    DebugLogPrint.newBuilder(
                            (DebugLogPrint) data_).mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 54;
    }

    private void clearDebugLogLevel() {
        if (dataCase_ == 55) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    /**
     * Case 55, tag 442.
     */
    @Override
    public DebugLogLevel getDebugLogLevel() {
        if (dataCase_ == 55) {
            return (DebugLogLevel) data_;
        }
        return DebugLogLevel.getDefaultInstance();
    }

    /**
     * Replaces any active payload; dataCase_ becomes 55.
     */
    private void setDebugLogLevel(DebugLogLevel value) {
        value.getClass();
        data_ = value;
        dataCase_ = 55;
    }

    private void setDebugLogLevel(DebugLogLevel.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 55;
    }

    /**
     * Combines with an active, non-default DebugLogLevel; otherwise value replaces the slot.
     */
    private void mergeDebugLogLevel(DebugLogLevel value) {
        if (dataCase_ == 55 &&
                data_ !=
                        DebugLogLevel.getDefaultInstance()) {
            data_ =
                    DebugLogLevel.newBuilder(
                            (DebugLogLevel) data_).mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 55;
    }

    private void clearImTraceConfig() {
        if (dataCase_ == 56) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    /**
     * Case 56, tag 450.
     */
    @Override
    public ImTraceConfig getImTraceConfig() {
        if (dataCase_ == 56) {
            return (ImTraceConfig) data_;
        }
        return ImTraceConfig.getDefaultInstance();
    }

    /**
     * Replaces any active payload; dataCase_ becomes 56.
     */
    private void setImTraceConfig(ImTraceConfig value) {
        value.getClass();
        data_ = value;
        dataCase_ = 56;
    }

    private void setImTraceConfig(ImTraceConfig.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 56;
    }

    /**
     * Combines with an active, non-default ImTraceConfig; otherwise value is stored alone.
     */
    private void mergeImTraceConfig(ImTraceConfig value) {
        if (dataCase_ == 56 &&
                data_ !=
                        ImTraceConfig.getDefaultInstance()) {
            data_ =
                    ImTraceConfig.newBuilder(
                            (ImTraceConfig) data_).mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 56;
    }

    private void clearImStatLogConfig() {
        if (dataCase_ == 57) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    /**
     * Case 57, tag 458, the highest member number.
     */
    @Override
    public ImStatLogConfig getImStatLogConfig() {
        if (dataCase_ == 57) {
            return (ImStatLogConfig) data_;
        }
        return ImStatLogConfig.getDefaultInstance();
    }

    /**
     * Replaces any active payload; dataCase_ becomes 57.
     */
    private void setImStatLogConfig(ImStatLogConfig value) {
        value.getClass();
        data_ = value;
        dataCase_ = 57;
    }

    private void setImStatLogConfig(ImStatLogConfig.Builder builderForValue) {
        data_ = builderForValue.build();
        dataCase_ = 57;
    }

    /**
     * Combines with an active, non-default ImStatLogConfig; otherwise value replaces the slot.
     */
    private void mergeImStatLogConfig(ImStatLogConfig value) {
        if (dataCase_ == 57 &&
                data_ !=
                        ImStatLogConfig.getDefaultInstance()) {
            data_ =
                    ImStatLogConfig.newBuilder(
                            (ImStatLogConfig) data_).mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 57;
    }

    /**
     * Returns the stored string; it is never null because setLt rejects null and parsing only
     * stores decoded strings.
     */
    @Override
    public String getLt() {
        return lt_;
    }

    /**
     * Encodes lt_ to UTF-8 anew on each call; non-ASCII characters give 2 to 4 bytes each, so the
     * result's size can exceed lt_.length().
     */
    @Override
    public ByteString getLtBytes() {
        return ByteString.copyFromUtf8(lt_);
    }

    /**
     * lt_ is independent of the oneof, so it can be set alongside any payload or with none.
     */
    private void setLt(
            String value) {
        // A null argument throws NullPointerException here, so lt_ is never set to null.
        value.getClass();

        lt_ = value;
    }

    /**
     * Byte input is accepted only if it is valid UTF-8, which keeps lt_ something writeTo's
     * writeString and the parser's UTF-8 check agree on.
     */
    private void setLtBytes(
            ByteString value) {

        // Rejects invalid UTF-8 before lt_ changes, so a failed call leaves the old value.
        checkByteStringIsUtf8(value);
        // Stores the decoded string, not the ByteString, so getLtBytes re-encodes it later.
        lt_ = value.toStringUtf8();
    }

    /**
     * Restores the initial empty value taken from the default instance, so field 101 drops out of
     * the encoding again.
     */
    private void clearLt() {

        lt_ = getDefaultInstance().getLt();
    }

    /**
     * Returns the stored value; 0 both when never set and when explicitly set to 0.
     */
    @Override
    public long getLv() {
        return lv_;
    }

    /**
     * Any long is accepted. writeTo treats 0 as unset, and negative values encode as ten-byte
     * varints.
     */
    private void setLv(long value) {

        lv_ = value;
    }

    /**
     * Back to zero, so field 102 is no longer written.
     */
    private void clearLv() {

        lv_ = 0L;
    }

    /**
     * Writes in ascending field number: first the active member, of which at most one branch can
     * match since dataCase_ holds a single value, then lt_ as field 101 and lv_ as field 102. A
     * packet with no member, an empty lt_ and zero lv_ writes zero bytes, which parse back to an
     * equal empty packet.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (dataCase_ == 1) {
            // Writes tag 10, then the member's length as a varint, then its bytes. The check is on
            // the case, not the content, so an active member equal to its default still costs two
            // bytes and survives a round trip.
            output.writeMessage(1, (Auth) data_);
        }
        if (dataCase_ == 2) {
            output.writeMessage(2, (AuthRet) data_);
        }
        if (dataCase_ == 3) {
            output.writeMessage(3, (Ret) data_);
        }
        if (dataCase_ == 4) {
            output.writeMessage(4, (Disconnect) data_);
        }
        if (dataCase_ == 5) {
            output.writeMessage(5, (Psh) data_);
        }
        if (dataCase_ == 6) {
            output.writeMessage(6, (Sync) data_);
        }
        if (dataCase_ == 7) {
            output.writeMessage(7, (Ack) data_);
        }
        if (dataCase_ == 8) {
            output.writeMessage(8, (Fin) data_);
        }
        if (dataCase_ == 9) {
            output.writeMessage(9, (CustomMsg) data_);
        }
        if (dataCase_ == 10) {
            // Field 10 still has a one-byte tag, 82.
            output.writeMessage(10, (Msg) data_);
        }
        if (dataCase_ == 11) {
            output.writeMessage(11, (GMsg) data_);
        }
        if (dataCase_ == 12) {
            output.writeMessage(12, (RecallMsg) data_);
        }
        if (dataCase_ == 13) {
            output.writeMessage(13, (RecallGMsg) data_);
        }
        if (dataCase_ == 14) {
            output.writeMessage(14, (MsgRead) data_);
        }
        if (dataCase_ == 15) {
            // Field 15 is written with tag 122, one byte.
            output.writeMessage(15, (Badge) data_);
        }
        if (dataCase_ == 16) {
            // From field 16 on, writeMessage emits a two-byte tag, here 130.
            output.writeMessage(16, (DelMsg) data_);
        }
        if (dataCase_ == 17) {
            output.writeMessage(17, (DelGMsg) data_);
        }
        if (dataCase_ == 18) {
            output.writeMessage(18, (RoomMsg) data_);
        }
        if (dataCase_ == 19) {
            output.writeMessage(19, (JoinRoom) data_);
        }
        if (dataCase_ == 20) {
            output.writeMessage(20, (QuitRoom) data_);
        }
        if (dataCase_ == 50) {
            // Field 50 goes out as tag 402.
            output.writeMessage(50, (DebugLogUpload) data_);
        }
        if (dataCase_ == 51) {
            output.writeMessage(51, (DebugLogClear) data_);
        }
        if (dataCase_ == 52) {
            output.writeMessage(52, (DebugLogTagAdd) data_);
        }
        if (dataCase_ == 53) {
            output.writeMessage(53, (DebugLogTagClear) data_);
        }
        if (dataCase_ == 54) {
            output.writeMessage(54, (DebugLogPrint) data_);
        }
        if (dataCase_ == 55) {
            output.writeMessage(55, (DebugLogLevel) data_);
        }
        if (dataCase_ == 56) {
            output.writeMessage(56, (ImTraceConfig) data_);
        }
        if (dataCase_ == 57) {
            output.writeMessage(57, (ImStatLogConfig) data_);
        }
        // An empty lt_ is skipped entirely. A 3-character ASCII lt_ costs 2 tag bytes (810), 1
        // length byte and 3 data bytes, 6 in all.
        if (!lt_.isEmpty()) {
            output.writeString(101, getLt());
        }
        // int64 uses plain varints without zigzag, so any negative lv_ costs ten value bytes,
        // while lv_ = 1 costs 2 tag bytes + 1 value byte = 3.
        if (lv_ != 0L) {
            output.writeInt64(102, lv_);
        }
    }

    /**
     * Sums exactly the fields writeTo writes, under the same conditions. If one changes without
     * the other, length prefixes a parent writes from this size would not match the bytes that
     * follow.
     */
    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize holds -1 until the first computation; after that the cached value
        // is returned without looking at the fields.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        // Starts from zero, since a packet with nothing set encodes to no bytes.
        size = 0;
        if (dataCase_ == 1) {
            // computeMessageSize counts the tag, the length varint and the body: a 5-byte Auth
            // counts 1+1+5 = 7.
            size += CodedOutputStream.computeMessageSize(1, (Auth) data_);
        }
        if (dataCase_ == 2) {
            size += CodedOutputStream.computeMessageSize(2, (AuthRet) data_);
        }
        if (dataCase_ == 3) {
            size += CodedOutputStream.computeMessageSize(3, (Ret) data_);
        }
        if (dataCase_ == 4) {
            size += CodedOutputStream.computeMessageSize(4, (Disconnect) data_);
        }
        if (dataCase_ == 5) {
            // Same shape as the Auth case: with a 20-byte Psh, 1+1+20 = 22.
            size += CodedOutputStream.computeMessageSize(5, (Psh) data_);
        }
        if (dataCase_ == 6) {
            size += CodedOutputStream.computeMessageSize(6, (Sync) data_);
        }
        if (dataCase_ == 7) {
            size += CodedOutputStream.computeMessageSize(7, (Ack) data_);
        }
        if (dataCase_ == 8) {
            size += CodedOutputStream.computeMessageSize(8, (Fin) data_);
        }
        if (dataCase_ == 9) {
            size += CodedOutputStream.computeMessageSize(9, (CustomMsg) data_);
        }
        if (dataCase_ == 10) {
            size += CodedOutputStream.computeMessageSize(10, (Msg) data_);
        }
        if (dataCase_ == 11) {
            size += CodedOutputStream.computeMessageSize(11, (GMsg) data_);
        }
        if (dataCase_ == 12) {
            size += CodedOutputStream.computeMessageSize(12, (RecallMsg) data_);
        }
        if (dataCase_ == 13) {
            size += CodedOutputStream.computeMessageSize(13, (RecallGMsg) data_);
        }
        if (dataCase_ == 14) {
            size += CodedOutputStream.computeMessageSize(14, (MsgRead) data_);
        }
        if (dataCase_ == 15) {
            size += CodedOutputStream.computeMessageSize(15, (Badge) data_);
        }
        if (dataCase_ == 16) {
            // Field 16's tag takes two bytes: a 5-byte DelMsg counts 2+1+5 = 8.
            size += CodedOutputStream.computeMessageSize(16, (DelMsg) data_);
        }
        if (dataCase_ == 17) {
            size += CodedOutputStream.computeMessageSize(17, (DelGMsg) data_);
        }
        if (dataCase_ == 18) {
            size += CodedOutputStream.computeMessageSize(18, (RoomMsg) data_);
        }
        if (dataCase_ == 19) {
            size += CodedOutputStream.computeMessageSize(19, (JoinRoom) data_);
        }
        if (dataCase_ == 20) {
            size += CodedOutputStream.computeMessageSize(20, (QuitRoom) data_);
        }
        if (dataCase_ == 50) {
            // Tag 402 also takes two bytes. A 200-byte DebugLogUpload counts 2+2+200 = 204,
            // because a length of 200 needs a two-byte varint.
            size += CodedOutputStream.computeMessageSize(50, (DebugLogUpload) data_);
        }
        if (dataCase_ == 51) {
            size += CodedOutputStream.computeMessageSize(51, (DebugLogClear) data_);
        }
        if (dataCase_ == 52) {
            size += CodedOutputStream.computeMessageSize(52, (DebugLogTagAdd) data_);
        }
        if (dataCase_ == 53) {
            size += CodedOutputStream.computeMessageSize(53, (DebugLogTagClear) data_);
        }
        if (dataCase_ == 54) {
            size += CodedOutputStream.computeMessageSize(54, (DebugLogPrint) data_);
        }
        if (dataCase_ == 55) {
            size += CodedOutputStream.computeMessageSize(55, (DebugLogLevel) data_);
        }
        if (dataCase_ == 56) {
            size += CodedOutputStream.computeMessageSize(56, (ImTraceConfig) data_);
        }
        if (dataCase_ == 57) {
            size += CodedOutputStream.computeMessageSize(57, (ImStatLogConfig) data_);
        }
        if (!lt_.isEmpty()) {
            // Counts the UTF-8 byte length, not the character count, plus the two-byte tag 810 and
            // the length varint.
            size += CodedOutputStream.computeStringSize(101, getLt());
        }
        if (lv_ != 0L) {
            // For example, lv_ = 300 gives 2 tag bytes + 2 varint bytes = 4, and lv_ = -1 gives 2
            // + 10 = 12.
            size += CodedOutputStream.computeInt64Size(102, lv_);
        }
        // Cached, so the next call returns at the check above.
        memoizedSerializedSize = size;
        return size;
    }


    /**
     * Each overload passes DEFAULT_INSTANCE to the runtime as a template. Parsing builds a new
     * packet and leaves the default untouched, and malformed input throws
     * InvalidProtocolBufferException.
     */
    public static PBPacket parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * The registry is passed down to each member's readMessage in dynamicMethod's parse branch.
     */
    public static PBPacket parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }


    /**
     * Expects the array to hold exactly one packet with no length prefix; extra bytes would be
     * read as further fields of the same packet.
     */
    public static PBPacket parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }


    /**
     * Byte-array form that also takes a registry, passed on to member parsing.
     */
    public static PBPacket parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Reads the stream to its end as one packet. Several packets on one stream need
     * parseDelimitedFrom instead.
     */
    public static PBPacket parseFrom(
            InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    /**
     * Stream form that also takes a registry.
     */
    public static PBPacket parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length first and then exactly that many bytes, so several packets can share
     * one stream. It returns null if the stream is already at its end.
     */
    public static PBPacket parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PBPacket parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads from an existing CodedInputStream; the registry-free overload parses with no
     * extensions.
     */
    public static PBPacket parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PBPacket parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Builder over the default instance; the builder's first mutation gives it its own copy.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Seeds the builder with every field of prototype through mergeFrom. Merging onto an empty
     * packet leaves a result equal to prototype.
     */
    public static Builder newBuilder(PBPacket prototype) {
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code PBPacket}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<PBPacket, Builder> implements
            PBPacketOrBuilder {
        /**
         * Starts from DEFAULT_INSTANCE. Every mutator below calls copyOnWrite before changing
         * anything, so the shared default is never edited.
         */
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public DataCase getDataCase() {
            // Reads the builder's current instance without copying; getters never trigger
            // copyOnWrite.
            return instance.getDataCase();
        }

        /**
         * Removes whichever payload is set, unlike the per-member clears, which act only on their
         * own member.
         */
        public Builder clearData() {
            // copyOnWrite runs before each change, so a packet already returned by build() keeps
            // its payload. Without it, the instance shared with that packet would be edited in
            // place.
            copyOnWrite();
            instance.clearData();
            return this;
        }


        /**
         * <code>Auth auth = 1;</code>
         */
        @Override
        public Auth getAuth() {
            // On a fresh builder this is the default Auth, since no member is set.
            return instance.getAuth();
        }

        /**
         * <code>Auth auth = 1;</code>
         */
        public Builder setAuth(Auth value) {
            // The copy is made before the null check in the instance's setAuth, so a null value
            // throws and leaves the builder's copy unchanged.
            copyOnWrite();
            instance.setAuth(value);
            return this;
        }

        /**
         * <code>Auth auth = 1;</code>
         */
        public Builder setAuth(
                Auth.Builder builderForValue) {
            // The Auth builder is built once here, so later changes to it need another setAuth
            // call to show up.
            copyOnWrite();
            instance.setAuth(builderForValue);
            return this;
        }

        /**
         * <code>Auth auth = 1;</code>
         */
        public Builder mergeAuth(Auth value) {
            // Follows the instance's rule: merging into a builder that holds a different member
            // replaces that member with value.
            copyOnWrite();
            instance.mergeAuth(value);
            return this;
        }

        /**
         * <code>Auth auth = 1;</code>
         */
        public Builder clearAuth() {
            // Leaves any other active member in place, like the instance method it calls.
            copyOnWrite();
            instance.clearAuth();
            return this;
        }


        /**
         * <code>AuthRet authRet = 2;</code>
         */
        @Override
        public AuthRet getAuthRet() {
            // Reads case 2 from the current instance, or the default AuthRet when another member
            // is active.
            return instance.getAuthRet();
        }

        /**
         * <code>AuthRet authRet = 2;</code>
         */
        public Builder setAuthRet(AuthRet value) {
            // Replaces any member the builder holds; null throws from the instance's check.
            copyOnWrite();
            instance.setAuthRet(value);
            return this;
        }

        /**
         * <code>AuthRet authRet = 2;</code>
         */
        public Builder setAuthRet(
                AuthRet.Builder builderForValue) {
            copyOnWrite();
            instance.setAuthRet(builderForValue);
            return this;
        }

        /**
         * <code>AuthRet authRet = 2;</code>
         */
        public Builder mergeAuthRet(AuthRet value) {
            // Combines with an AuthRet the builder already holds, otherwise stores value alone.
            copyOnWrite();
            instance.mergeAuthRet(value);
            return this;
        }

        /**
         * <code>AuthRet authRet = 2;</code>
         */
        public Builder clearAuthRet() {
            copyOnWrite();
            instance.clearAuthRet();
            return this;
        }


        /**
         * <code>Ret ret = 3;</code>
         */
        @Override
        public Ret getRet() {
            // Default Ret unless case 3 is active on the builder's instance.
            return instance.getRet();
        }

        /**
         * <code>Ret ret = 3;</code>
         */
        public Builder setRet(Ret value) {
            copyOnWrite();
            instance.setRet(value);
            return this;
        }

        /**
         * <code>Ret ret = 3;</code>
         */
        public Builder setRet(
                Ret.Builder builderForValue) {
            copyOnWrite();
            instance.setRet(builderForValue);
            return this;
        }

        /**
         * <code>Ret ret = 3;</code>
         */
        public Builder mergeRet(Ret value) {
            // Same-member merge only; any other payload is dropped.
            copyOnWrite();
            instance.mergeRet(value);
            return this;
        }

        /**
         * <code>Ret ret = 3;</code>
         */
        public Builder clearRet() {
            copyOnWrite();
            instance.clearRet();
            return this;
        }


        /**
         * <code>Disconnect disconnect = 4;</code>
         */
        @Override
        public Disconnect getDisconnect() {
            // Default Disconnect unless case 4 is active.
            return instance.getDisconnect();
        }

        /**
         * <code>Disconnect disconnect = 4;</code>
         */
        public Builder setDisconnect(Disconnect value) {
            copyOnWrite();
            instance.setDisconnect(value);
            return this;
        }

        /**
         * <code>Disconnect disconnect = 4;</code>
         */
        public Builder setDisconnect(
                Disconnect.Builder builderForValue) {
            copyOnWrite();
            instance.setDisconnect(builderForValue);
            return this;
        }

        /**
         * <code>Disconnect disconnect = 4;</code>
         */
        public Builder mergeDisconnect(Disconnect value) {
            // Combines with an existing Disconnect, or replaces another member with value.
            copyOnWrite();
            instance.mergeDisconnect(value);
            return this;
        }

        /**
         * <code>Disconnect disconnect = 4;</code>
         */
        public Builder clearDisconnect() {
            copyOnWrite();
            instance.clearDisconnect();
            return this;
        }


        /**
         * <code>Psh psh = 5;</code>
         */
        @Override
        public Psh getPsh() {
            // Default Psh unless case 5 is active.
            return instance.getPsh();
        }

        /**
         * <code>Psh psh = 5;</code>
         */
        public Builder setPsh(Psh value) {
            copyOnWrite();
            instance.setPsh(value);
            return this;
        }

        /**
         * <code>Psh psh = 5;</code>
         */
        public Builder setPsh(
                Psh.Builder builderForValue) {
            copyOnWrite();
            instance.setPsh(builderForValue);
            return this;
        }

        /**
         * <code>Psh psh = 5;</code>
         */
        public Builder mergePsh(Psh value) {
            // Combines with an existing Psh, or replaces another member with value.
            copyOnWrite();
            instance.mergePsh(value);
            return this;
        }

        /**
         * <code>Psh psh = 5;</code>
         */
        public Builder clearPsh() {
            copyOnWrite();
            instance.clearPsh();
            return this;
        }


        /**
         * <code>Sync sync = 6;</code>
         */
        @Override
        public Sync getSync() {
            // Default Sync unless case 6 is active.
            return instance.getSync();
        }

        /**
         * <code>Sync sync = 6;</code>
         */
        public Builder setSync(Sync value) {
            copyOnWrite();
            instance.setSync(value);
            return this;
        }

        /**
         * <code>Sync sync = 6;</code>
         */
        public Builder setSync(
                Sync.Builder builderForValue) {
            copyOnWrite();
            instance.setSync(builderForValue);
            return this;
        }

        /**
         * <code>Sync sync = 6;</code>
         */
        public Builder mergeSync(Sync value) {
            // Combines with an existing Sync, or replaces another member with value.
            copyOnWrite();
            instance.mergeSync(value);
            return this;
        }

        /**
         * <code>Sync sync = 6;</code>
         */
        public Builder clearSync() {
            copyOnWrite();
            instance.clearSync();
            return this;
        }


        /**
         * <code>Ack ack = 7;</code>
         */
        @Override
        public Ack getAck() {
            // Default Ack unless case 7 is active.
            return instance.getAck();
        }

        /**
         * <code>Ack ack = 7;</code>
         */
        public Builder setAck(Ack value) {
            copyOnWrite();
            instance.setAck(value);
            return this;
        }

        /**
         * <code>Ack ack = 7;</code>
         */
        public Builder setAck(
                Ack.Builder builderForValue) {
            copyOnWrite();
            instance.setAck(builderForValue);
            return this;
        }

        /**
         * <code>Ack ack = 7;</code>
         */
        public Builder mergeAck(Ack value) {
            // Combines with an existing Ack, or replaces another member with value.
            copyOnWrite();
            instance.mergeAck(value);
            return this;
        }

        /**
         * <code>Ack ack = 7;</code>
         */
        public Builder clearAck() {
            copyOnWrite();
            instance.clearAck();
            return this;
        }


        /**
         * <code>Fin fin = 8;</code>
         */
        @Override
        public Fin getFin() {
            // Default Fin unless case 8 is active.
            return instance.getFin();
        }

        /**
         * <code>Fin fin = 8;</code>
         */
        public Builder setFin(Fin value) {
            copyOnWrite();
            instance.setFin(value);
            return this;
        }

        /**
         * <code>Fin fin = 8;</code>
         */
        public Builder setFin(
                Fin.Builder builderForValue) {
            copyOnWrite();
            instance.setFin(builderForValue);
            return this;
        }

        /**
         * <code>Fin fin = 8;</code>
         */
        public Builder mergeFin(Fin value) {
            // Combines with an existing Fin, or replaces another member with value.
            copyOnWrite();
            instance.mergeFin(value);
            return this;
        }

        /**
         * <code>Fin fin = 8;</code>
         */
        public Builder clearFin() {
            copyOnWrite();
            instance.clearFin();
            return this;
        }


        /**
         * <code>CustomMsg customMsg = 9;</code>
         */
        @Override
        public CustomMsg getCustomMsg() {
            // Default CustomMsg unless case 9 is active.
            return instance.getCustomMsg();
        }

        /**
         * <code>CustomMsg customMsg = 9;</code>
         */
        public Builder setCustomMsg(CustomMsg value) {
            copyOnWrite();
            instance.setCustomMsg(value);
            return this;
        }

        /**
         * <code>CustomMsg customMsg = 9;</code>
         */
        public Builder setCustomMsg(
                CustomMsg.Builder builderForValue) {
            copyOnWrite();
            instance.setCustomMsg(builderForValue);
            return this;
        }

        /**
         * <code>CustomMsg customMsg = 9;</code>
         */
        public Builder mergeCustomMsg(CustomMsg value) {
            // Combines with an existing CustomMsg, or replaces another member with value.
            copyOnWrite();
            instance.mergeCustomMsg(value);
            return this;
        }

        /**
         * <code>CustomMsg customMsg = 9;</code>
         */
        public Builder clearCustomMsg() {
            copyOnWrite();
            instance.clearCustomMsg();
            return this;
        }


        /**
         * <code>Msg msg = 10;</code>
         */
        @Override
        public Msg getMsg() {
            // Default Msg unless case 10 is active.
            return instance.getMsg();
        }

        /**
         * <code>Msg msg = 10;</code>
         */
        public Builder setMsg(Msg value) {
            copyOnWrite();
            instance.setMsg(value);
            return this;
        }

        /**
         * <code>Msg msg = 10;</code>
         */
        public Builder setMsg(
                Msg.Builder builderForValue) {
            copyOnWrite();
            instance.setMsg(builderForValue);
            return this;
        }

        /**
         * <code>Msg msg = 10;</code>
         */
        public Builder mergeMsg(Msg value) {
            // Combines with an existing Msg, or replaces another member with value.
            copyOnWrite();
            instance.mergeMsg(value);
            return this;
        }

        /**
         * <code>Msg msg = 10;</code>
         */
        public Builder clearMsg() {
            copyOnWrite();
            instance.clearMsg();
            return this;
        }


        /**
         * <code>GMsg gmsg = 11;</code>
         */
        @Override
        public GMsg getGmsg() {
            // Default GMsg unless case 11 is active.
            return instance.getGmsg();
        }

        /**
         * <code>GMsg gmsg = 11;</code>
         */
        public Builder setGmsg(GMsg value) {
            copyOnWrite();
            instance.setGmsg(value);
            return this;
        }

        /**
         * <code>GMsg gmsg = 11;</code>
         */
        public Builder setGmsg(
                GMsg.Builder builderForValue) {
            copyOnWrite();
            instance.setGmsg(builderForValue);
            return this;
        }

        /**
         * <code>GMsg gmsg = 11;</code>
         */
        public Builder mergeGmsg(GMsg value) {
            // Combines with an existing GMsg, or replaces another member with value.
            copyOnWrite();
            instance.mergeGmsg(value);
            return this;
        }

        /**
         * <code>GMsg gmsg = 11;</code>
         */
        public Builder clearGmsg() {
            copyOnWrite();
            instance.clearGmsg();
            return this;
        }


        /**
         * <code>RecallMsg recallMsg = 12;</code>
         */
        @Override
        public RecallMsg getRecallMsg() {
            // Default RecallMsg unless case 12 is active.
            return instance.getRecallMsg();
        }

        /**
         * <code>RecallMsg recallMsg = 12;</code>
         */
        public Builder setRecallMsg(RecallMsg value) {
            copyOnWrite();
            instance.setRecallMsg(value);
            return this;
        }

        /**
         * <code>RecallMsg recallMsg = 12;</code>
         */
        public Builder setRecallMsg(
                RecallMsg.Builder builderForValue) {
            copyOnWrite();
            instance.setRecallMsg(builderForValue);
            return this;
        }

        /**
         * <code>RecallMsg recallMsg = 12;</code>
         */
        public Builder mergeRecallMsg(RecallMsg value) {
            // Combines with an existing RecallMsg, or replaces another member with value.
            copyOnWrite();
            instance.mergeRecallMsg(value);
            return this;
        }

        /**
         * <code>RecallMsg recallMsg = 12;</code>
         */
        public Builder clearRecallMsg() {
            copyOnWrite();
            instance.clearRecallMsg();
            return this;
        }


        /**
         * <code>RecallGMsg recallGMsg = 13;</code>
         */
        @Override
        public RecallGMsg getRecallGMsg() {
            // Default RecallGMsg unless case 13 is active.
            return instance.getRecallGMsg();
        }

        /**
         * <code>RecallGMsg recallGMsg = 13;</code>
         */
        public Builder setRecallGMsg(RecallGMsg value) {
            copyOnWrite();
            instance.setRecallGMsg(value);
            return this;
        }

        /**
         * <code>RecallGMsg recallGMsg = 13;</code>
         */
        public Builder setRecallGMsg(
                RecallGMsg.Builder builderForValue) {
            copyOnWrite();
            instance.setRecallGMsg(builderForValue);
            return this;
        }

        /**
         * <code>RecallGMsg recallGMsg = 13;</code>
         */
        public Builder mergeRecallGMsg(RecallGMsg value) {
            // Combines with an existing RecallGMsg, or replaces another member with value.
            copyOnWrite();
            instance.mergeRecallGMsg(value);
            return this;
        }

        /**
         * <code>RecallGMsg recallGMsg = 13;</code>
         */
        public Builder clearRecallGMsg() {
            copyOnWrite();
            instance.clearRecallGMsg();
            return this;
        }


        /**
         * <code>MsgRead msgRead = 14;</code>
         */
        @Override
        public MsgRead getMsgRead() {
            // Default MsgRead unless case 14 is active.
            return instance.getMsgRead();
        }

        /**
         * <code>MsgRead msgRead = 14;</code>
         */
        public Builder setMsgRead(MsgRead value) {
            copyOnWrite();
            instance.setMsgRead(value);
            return this;
        }

        /**
         * <code>MsgRead msgRead = 14;</code>
         */
        public Builder setMsgRead(
                MsgRead.Builder builderForValue) {
            copyOnWrite();
            instance.setMsgRead(builderForValue);
            return this;
        }

        /**
         * <code>MsgRead msgRead = 14;</code>
         */
        public Builder mergeMsgRead(MsgRead value) {
            // Combines with an existing MsgRead, or replaces another member with value.
            copyOnWrite();
            instance.mergeMsgRead(value);
            return this;
        }

        /**
         * <code>MsgRead msgRead = 14;</code>
         */
        public Builder clearMsgRead() {
            copyOnWrite();
            instance.clearMsgRead();
            return this;
        }


        /**
         * <code>Badge badge = 15;</code>
         */
        @Override
        public Badge getBadge() {
            // Default Badge unless case 15 is active.
            return instance.getBadge();
        }

        /**
         * <code>Badge badge = 15;</code>
         */
        public Builder setBadge(Badge value) {
            copyOnWrite();
            instance.setBadge(value);
            return this;
        }

        /**
         * <code>Badge badge = 15;</code>
         */
        public Builder setBadge(
                Badge.Builder builderForValue) {
            copyOnWrite();
            instance.setBadge(builderForValue);
            return this;
        }

        /**
         * <code>Badge badge = 15;</code>
         */
        public Builder mergeBadge(Badge value) {
            // Combines with an existing Badge, or replaces another member with value.
            copyOnWrite();
            instance.mergeBadge(value);
            return this;
        }

        /**
         * <code>Badge badge = 15;</code>
         */
        public Builder clearBadge() {
            copyOnWrite();
            instance.clearBadge();
            return this;
        }


        /**
         * <code>DelMsg delMsg = 16;</code>
         */
        @Override
        public DelMsg getDelMsg() {
            // Default DelMsg unless case 16 is active.
            return instance.getDelMsg();
        }

        /**
         * <code>DelMsg delMsg = 16;</code>
         */
        public Builder setDelMsg(DelMsg value) {
            copyOnWrite();
            instance.setDelMsg(value);
            return this;
        }

        /**
         * <code>DelMsg delMsg = 16;</code>
         */
        public Builder setDelMsg(
                DelMsg.Builder builderForValue) {
            copyOnWrite();
            instance.setDelMsg(builderForValue);
            return this;
        }

        /**
         * <code>DelMsg delMsg = 16;</code>
         */
        public Builder mergeDelMsg(DelMsg value) {
            // Combines with an existing DelMsg, or replaces another member with value.
            copyOnWrite();
            instance.mergeDelMsg(value);
            return this;
        }

        /**
         * <code>DelMsg delMsg = 16;</code>
         */
        public Builder clearDelMsg() {
            copyOnWrite();
            instance.clearDelMsg();
            return this;
        }


        /**
         * <code>DelGMsg delGMsg = 17;</code>
         */
        @Override
        public DelGMsg getDelGMsg() {
            // Default DelGMsg unless case 17 is active.
            return instance.getDelGMsg();
        }

        /**
         * <code>DelGMsg delGMsg = 17;</code>
         */
        public Builder setDelGMsg(DelGMsg value) {
            copyOnWrite();
            instance.setDelGMsg(value);
            return this;
        }

        /**
         * <code>DelGMsg delGMsg = 17;</code>
         */
        public Builder setDelGMsg(
                DelGMsg.Builder builderForValue) {
            copyOnWrite();
            instance.setDelGMsg(builderForValue);
            return this;
        }

        /**
         * <code>DelGMsg delGMsg = 17;</code>
         */
        public Builder mergeDelGMsg(DelGMsg value) {
            // Combines with an existing DelGMsg, or replaces another member with value.
            copyOnWrite();
            instance.mergeDelGMsg(value);
            return this;
        }

        /**
         * <code>DelGMsg delGMsg = 17;</code>
         */
        public Builder clearDelGMsg() {
            copyOnWrite();
            instance.clearDelGMsg();
            return this;
        }


        /**
         * <code>RoomMsg roomMsg = 18;</code>
         */
        @Override
        public RoomMsg getRoomMsg() {
            // Default RoomMsg unless case 18 is active.
            return instance.getRoomMsg();
        }

        /**
         * <code>RoomMsg roomMsg = 18;</code>
         */
        public Builder setRoomMsg(RoomMsg value) {
            copyOnWrite();
            instance.setRoomMsg(value);
            return this;
        }

        /**
         * <code>RoomMsg roomMsg = 18;</code>
         */
        public Builder setRoomMsg(
                RoomMsg.Builder builderForValue) {
            copyOnWrite();
            instance.setRoomMsg(builderForValue);
            return this;
        }

        /**
         * <code>RoomMsg roomMsg = 18;</code>
         */
        public Builder mergeRoomMsg(RoomMsg value) {
            // Combines with an existing RoomMsg, or replaces another member with value.
            copyOnWrite();
            instance.mergeRoomMsg(value);
            return this;
        }

        /**
         * <code>RoomMsg roomMsg = 18;</code>
         */
        public Builder clearRoomMsg() {
            copyOnWrite();
            instance.clearRoomMsg();
            return this;
        }


        /**
         * <code>JoinRoom joinRoom = 19;</code>
         */
        @Override
        public JoinRoom getJoinRoom() {
            // Default JoinRoom unless case 19 is active.
            return instance.getJoinRoom();
        }

        /**
         * <code>JoinRoom joinRoom = 19;</code>
         */
        public Builder setJoinRoom(JoinRoom value) {
            copyOnWrite();
            instance.setJoinRoom(value);
            return this;
        }

        /**
         * <code>JoinRoom joinRoom = 19;</code>
         */
        public Builder setJoinRoom(
                JoinRoom.Builder builderForValue) {
            copyOnWrite();
            instance.setJoinRoom(builderForValue);
            return this;
        }

        /**
         * <code>JoinRoom joinRoom = 19;</code>
         */
        public Builder mergeJoinRoom(JoinRoom value) {
            // Combines with an existing JoinRoom, or replaces another member with value.
            copyOnWrite();
            instance.mergeJoinRoom(value);
            return this;
        }

        /**
         * <code>JoinRoom joinRoom = 19;</code>
         */
        public Builder clearJoinRoom() {
            copyOnWrite();
            instance.clearJoinRoom();
            return this;
        }


        /**
         * <code>QuitRoom quitRoom = 20;</code>
         */
        @Override
        public QuitRoom getQuitRoom() {
            // Default QuitRoom unless case 20 is active.
            return instance.getQuitRoom();
        }

        /**
         * <code>QuitRoom quitRoom = 20;</code>
         */
        public Builder setQuitRoom(QuitRoom value) {
            copyOnWrite();
            instance.setQuitRoom(value);
            return this;
        }

        /**
         * <code>QuitRoom quitRoom = 20;</code>
         */
        public Builder setQuitRoom(
                QuitRoom.Builder builderForValue) {
            copyOnWrite();
            instance.setQuitRoom(builderForValue);
            return this;
        }

        /**
         * <code>QuitRoom quitRoom = 20;</code>
         */
        public Builder mergeQuitRoom(QuitRoom value) {
            // Combines with an existing QuitRoom, or replaces another member with value.
            copyOnWrite();
            instance.mergeQuitRoom(value);
            return this;
        }

        /**
         * <code>QuitRoom quitRoom = 20;</code>
         */
        public Builder clearQuitRoom() {
            copyOnWrite();
            instance.clearQuitRoom();
            return this;
        }


        /**
         * Members 50 to 57 follow the same copy-delegate-return pattern, with the setters listed
         * before the getter. Each returns this so calls can be chained, e.g.
         * newBuilder().setDebugLogUpload(u).setLv(1).build().
         */
        public Builder setDebugLogUpload(DebugLogUpload value) {
            copyOnWrite();
            instance.setDebugLogUpload(value);
            return this;
        }

        /**
         * Builds the passed builder now; its later changes stay out of this packet.
         */
        public Builder setDebugLogUpload(DebugLogUpload.Builder builderForValue) {
            copyOnWrite();
            instance.setDebugLogUpload(builderForValue);
            return this;
        }

        /**
         * Default DebugLogUpload unless case 50 is active.
         */
        @Override
        public DebugLogUpload getDebugLogUpload() {
            return instance.getDebugLogUpload();
        }

        /**
         * Combines only with an existing DebugLogUpload.
         */
        public Builder mergeDebugLogUpload(DebugLogUpload value) {
            copyOnWrite();
            instance.mergeDebugLogUpload(value);
            return this;
        }

        /**
         * Leaves members other than case 50 in place.
         */
        public Builder clearDebugLogUpload() {
            copyOnWrite();
            instance.clearDebugLogUpload();
            return this;
        }

        /**
         * Replaces any member with value under case 51.
         */
        public Builder setDebugLogClear(DebugLogClear value) {
            copyOnWrite();
            instance.setDebugLogClear(value);
            return this;
        }

        public Builder setDebugLogClear(DebugLogClear.Builder builderForValue) {
            copyOnWrite();
            instance.setDebugLogClear(builderForValue);
            return this;
        }

        /**
         * Default DebugLogClear unless case 51 is active.
         */
        @Override
        public DebugLogClear getDebugLogClear() {
            return instance.getDebugLogClear();
        }

        /**
         * Combines only with an existing DebugLogClear.
         */
        public Builder mergeDebugLogClear(DebugLogClear value) {
            copyOnWrite();
            instance.mergeDebugLogClear(value);
            return this;
        }

        public Builder clearDebugLogClear() {
            copyOnWrite();
            instance.clearDebugLogClear();
            return this;
        }

        /**
         * Replaces any member with value under case 52.
         */
        public Builder setDebugLogTagAdd(DebugLogTagAdd value) {
            copyOnWrite();
            instance.setDebugLogTagAdd(value);
            return this;
        }

        public Builder setDebugLogTagAdd(DebugLogTagAdd.Builder builderForValue) {
            copyOnWrite();
            instance.setDebugLogTagAdd(builderForValue);
            return this;
        }

        /**
         * Default DebugLogTagAdd unless case 52 is active.
         */
        @Override
        public DebugLogTagAdd getDebugLogTagAdd() {
            return instance.getDebugLogTagAdd();
        }

        /**
         * Combines only with an existing DebugLogTagAdd.
         */
        public Builder mergeDebugLogTagAdd(DebugLogTagAdd value) {
            copyOnWrite();
            instance.mergeDebugLogTagAdd(value);
            return this;
        }

        public Builder clearDebugLogTagAdd() {
            copyOnWrite();
            instance.clearDebugLogTagAdd();
            return this;
        }

        /**
         * Replaces any member with value under case 53.
         */
        public Builder setDebugLogTagClear(DebugLogTagClear value) {
            copyOnWrite();
            instance.setDebugLogTagClear(value);
            return this;
        }

        public Builder setDebugLogTagClear(DebugLogTagClear.Builder builderForValue) {
            copyOnWrite();
            instance.setDebugLogTagClear(builderForValue);
            return this;
        }

        /**
         * Default DebugLogTagClear unless case 53 is active.
         */
        @Override
        public DebugLogTagClear getDebugLogTagClear() {
            return instance.getDebugLogTagClear();
        }

        /**
         * Combines only with an existing DebugLogTagClear.
         */
        public Builder mergeDebugLogTagClear(DebugLogTagClear value) {
            copyOnWrite();
            instance.mergeDebugLogTagClear(value);
            return this;
        }

        public Builder clearDebugLogTagClear() {
            copyOnWrite();
            instance.clearDebugLogTagClear();
            return this;
        }

        /**
         * Replaces any member with value under case 54.
         */
        public Builder setDebugLogPrint(DebugLogPrint value) {
            copyOnWrite();
            instance.setDebugLogPrint(value);
            return this;
        }

        public Builder setDebugLogPrint(DebugLogPrint.Builder builderForValue) {
            copyOnWrite();
            instance.setDebugLogPrint(builderForValue);
            return this;
        }

        /**
         * Default DebugLogPrint unless case 54 is active.
         */
        @Override
        public DebugLogPrint getDebugLogPrint() {
            return instance.getDebugLogPrint();
        }

        /**
         * Combines only with an existing DebugLogPrint.
         */
        public Builder mergeDebugLogPrint(DebugLogPrint value) {
            copyOnWrite();
            instance.mergeDebugLogPrint(value);
            return this;
        }

        public Builder clearDebugLogPrint() {
            copyOnWrite();
            instance.clearDebugLogPrint();
            return this;
        }

        /**
         * Replaces any member with value under case 55.
         */
        public Builder setDebugLogLevel(DebugLogLevel value) {
            copyOnWrite();
            instance.setDebugLogLevel(value);
            return this;
        }

        public Builder setDebugLogLevel(DebugLogLevel.Builder builderForValue) {
            copyOnWrite();
            instance.setDebugLogLevel(builderForValue);
            return this;
        }

        /**
         * Default DebugLogLevel unless case 55 is active.
         */
        @Override
        public DebugLogLevel getDebugLogLevel() {
            return instance.getDebugLogLevel();
        }

        /**
         * Combines only with an existing DebugLogLevel.
         */
        public Builder mergeDebugLogLevel(DebugLogLevel value) {
            copyOnWrite();
            instance.mergeDebugLogLevel(value);
            return this;
        }

        public Builder clearDebugLogLevel() {
            copyOnWrite();
            instance.clearDebugLogLevel();
            return this;
        }

        /**
         * Replaces any member with value under case 56.
         */
        public Builder setImTraceConfig(ImTraceConfig value) {
            copyOnWrite();
            instance.setImTraceConfig(value);
            return this;
        }

        public Builder setImTraceConfig(ImTraceConfig.Builder builderForValue) {
            copyOnWrite();
            instance.setImTraceConfig(builderForValue);
            return this;
        }

        /**
         * Default ImTraceConfig unless case 56 is active.
         */
        @Override
        public ImTraceConfig getImTraceConfig() {
            return instance.getImTraceConfig();
        }

        /**
         * Combines only with an existing ImTraceConfig.
         */
        public Builder mergeImTraceConfig(ImTraceConfig value) {
            copyOnWrite();
            instance.mergeImTraceConfig(value);
            return this;
        }

        public Builder clearImTraceConfig() {
            copyOnWrite();
            instance.clearImTraceConfig();
            return this;
        }

        /**
         * Replaces any member with value under case 57.
         */
        public Builder setImStatLogConfig(ImStatLogConfig value) {
            copyOnWrite();
            instance.setImStatLogConfig(value);
            return this;
        }

        public Builder setImStatLogConfig(ImStatLogConfig.Builder builderForValue) {
            copyOnWrite();
            instance.setImStatLogConfig(builderForValue);
            return this;
        }

        /**
         * Default ImStatLogConfig unless case 57 is active.
         */
        @Override
        public ImStatLogConfig getImStatLogConfig() {
            return instance.getImStatLogConfig();
        }

        /**
         * Combines only with an existing ImStatLogConfig.
         */
        public Builder mergeImStatLogConfig(ImStatLogConfig value) {
            copyOnWrite();
            instance.mergeImStatLogConfig(value);
            return this;
        }

        public Builder clearImStatLogConfig() {
            copyOnWrite();
            instance.clearImStatLogConfig();
            return this;
        }

        /**
         * Reads the current instance; this is empty on a fresh builder.
         */
        @Override
        public String getLt() {
            return instance.getLt();
        }

        /**
         * Encodes the builder's current lt_ to UTF-8 on each call.
         */
        @Override
        public ByteString getLtBytes() {
            return instance.getLtBytes();
        }

        /**
         * The instance rejects null via getClass after the copy is made. The string is stored as
         * given, and an empty string makes writeTo omit field 101.
         */
        public Builder setLt(
                String value) {
            copyOnWrite();
            instance.setLt(value);
            return this;
        }

        /**
         * Bytes that are not valid UTF-8 are rejected before lt_ changes; valid ones are decoded
         * and stored as a String.
         */
        public Builder setLtBytes(
                ByteString value) {
            copyOnWrite();
            instance.setLtBytes(value);
            return this;
        }

        /**
         * Back to the empty initial value, so lt_ no longer appears on the wire.
         */
        public Builder clearLt() {
            copyOnWrite();
            instance.clearLt();
            return this;
        }


        /**
         * No range check: every long is stored. A value of 0 is equivalent to clearLv once the
         * packet is encoded.
         */
        public Builder setLv(long value) {
            copyOnWrite();
            instance.setLv(value);
            return this;
        }

        /**
         * Returns 0 on a fresh builder.
         */
        @Override
        public long getLv() {
            return instance.getLv();
        }

        /**
         * Resets lv_ to 0, so field 102 is not written.
         */
        public Builder clearLv() {
            copyOnWrite();
            instance.clearLv();
            return this;
        }
    }

    /**
     * Single dispatch point the lite runtime calls. The switch is on the request's ordinal, so the
     * case numbers depend on the order of MethodToInvoke constants in the runtime this class is
     * built against. Cases that break instead of returning end at the final return of
     * DEFAULT_INSTANCE.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        // Loop flag used only by the stream-reading case; it is set by tag 0 or by skipField
        // returning false.
        boolean done = false;
        switch (method.ordinal()) {
            // Ordinal 0 answers with the shared default instance, a non-null result, without
            // checking any field of this packet.
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                // merge the fields of another packet through the visitor
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                PBPacket other = (PBPacket) arg1;
                // Presence for lt_ is non-emptiness: the visitor is told a side has a value only
                // when its string is non-empty. With the merge visitor, an empty other.lt_
                // therefore leaves this lt_ as it is.
                lt_ = visitor.visitString(!lt_.isEmpty(), lt_, !other.lt_.isEmpty(), other.lt_);
                // Same rule with non-zero as presence. With the merge visitor, merging other.lv_ =
                // 0 into lv_ = 5 keeps 5, while other.lv_ = 7 gives 7.
                lv_ = visitor.visitLong(lv_ != 0L, lv_, other.lv_ != 0L, other.lv_);
                // The switch follows other's member; this packet's own member matters only through
                // the same-case flag passed to the visitor.
                switch (other.getDataCase()) {
                    case AUTH:
                        // The first argument tells the visitor whether this packet already holds
                        // an Auth. When true, the two values can be combined; when false, other's
                        // Auth takes the slot.
                        data_ = visitor.visitOneofMessage(dataCase_ == 1, data_, other.data_);
                        break;
                    case AUTHRET:
                        data_ = visitor.visitOneofMessage(dataCase_ == 2, data_, other.data_);
                        break;
                    case RET:
                        data_ = visitor.visitOneofMessage(dataCase_ == 3, data_, other.data_);
                        break;
                    case DISCONNECT:
                        data_ = visitor.visitOneofMessage(dataCase_ == 4, data_, other.data_);
                        break;
                    case PSH:
                        data_ = visitor.visitOneofMessage(dataCase_ == 5, data_, other.data_);
                        break;
                    case SYNC:
                        data_ = visitor.visitOneofMessage(dataCase_ == 6, data_, other.data_);
                        break;
                    case ACK:
                        data_ = visitor.visitOneofMessage(dataCase_ == 7, data_, other.data_);
                        break;
                    case FIN:
                        data_ = visitor.visitOneofMessage(dataCase_ == 8, data_, other.data_);
                        break;
                    case CUSTOMMSG:
                        data_ = visitor.visitOneofMessage(dataCase_ == 9, data_, other.data_);
                        break;
                    case MSG:
                        data_ = visitor.visitOneofMessage(dataCase_ == 10, data_, other.data_);
                        break;
                    case GMSG:
                        data_ = visitor.visitOneofMessage(dataCase_ == 11, data_, other.data_);
                        break;
                    case RECALLMSG:
                        data_ = visitor.visitOneofMessage(dataCase_ == 12, data_, other.data_);
                        break;
                    case RECALLGMSG:
                        data_ = visitor.visitOneofMessage(dataCase_ == 13, data_, other.data_);
                        break;
                    case MSGREAD:
                        data_ = visitor.visitOneofMessage(dataCase_ == 14, data_, other.data_);
                        break;
                    case BADGE:
                        data_ = visitor.visitOneofMessage(dataCase_ == 15, data_, other.data_);
                        break;
                    case DELMSG:
                        data_ = visitor.visitOneofMessage(dataCase_ == 16, data_, other.data_);
                        break;
                    case DELGMSG:
                        data_ = visitor.visitOneofMessage(dataCase_ == 17, data_, other.data_);
                        break;
                    case ROOMMSG:
                        data_ = visitor.visitOneofMessage(dataCase_ == 18, data_, other.data_);
                        break;
                    case JOINROOM:
                        data_ = visitor.visitOneofMessage(dataCase_ == 19, data_, other.data_);
                        break;
                    case QUITROOM:
                        data_ = visitor.visitOneofMessage(dataCase_ == 20, data_, other.data_);
                        break;
                    case DEBUGLOGUPLOAD:
                        // Same handling for field 50 as for the lower members, keyed on 50.
                        data_ = visitor.visitOneofMessage(dataCase_ == 50, data_, other.data_);
                        break;
                    case DEBUGLOGCLEAR:
                        data_ = visitor.visitOneofMessage(dataCase_ == 51, data_, other.data_);
                        break;
                    case DEBUGLOGTAGADD:
                        data_ = visitor.visitOneofMessage(dataCase_ == 52, data_, other.data_);
                        break;
                    case DEBUGLOGTAGCLEAR:
                        data_ = visitor.visitOneofMessage(dataCase_ == 53, data_, other.data_);
                        break;
                    case DEBUGLOGPRINT:
                        data_ = visitor.visitOneofMessage(dataCase_ == 54, data_, other.data_);
                        break;
                    case DEBUGLOGLEVEL:
                        data_ = visitor.visitOneofMessage(dataCase_ == 55, data_, other.data_);
                        break;
                    case IMTRACECONFIG:
                        data_ = visitor.visitOneofMessage(dataCase_ == 56, data_, other.data_);
                        break;
                    case IMSTATLOGCONFIG:
                        data_ = visitor.visitOneofMessage(dataCase_ == 57, data_, other.data_);
                        break;
                    case DATA_NOT_SET:
                        // Other holds no member, so the visitor is told only whether this packet
                        // holds one, and data_ stays as it was.
                        visitor.visitOneofNotSet(dataCase_ != 0);
                        break;
                    default:
                        break;
                }
                // dataCase_ is copied only for MergeFromVisitor.INSTANCE, and only when other has a
                // member. An empty other leaves this packet's active member in place.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    if (other.dataCase_ != 0) {
                        dataCase_ = other.dataCase_;
                    }
                }
                // Returns this packet, the merge target, not other.
                return this;
            }
            // Reads fields from arg0 into this packet. Each field read is merged into what the
            // packet already holds, following the rule in its case.
            case 2: {
                // read the fields from the input stream
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                // Reads tag by tag until the input ends or an end-group tag appears. Each case
                // stores into its own slot, so the order fields arrive in decides only which oneof
                // member is left at the end.
                while (!done) {
                    try {
                        // Each tag packs the field number and wire type as number*8+type, so the
                        // case labels below are wire tags, not field numbers.
                        int tag = input.readTag();
                        switch (tag) {
                            // readTag returns 0 at the end of the input, which finishes the
                            // packet.
                            case 0:
                                done = true;
                                break;
                            // Tag 10 means field 1 with wire type 2.
                            case 10: {
                                Auth.Builder subBuilder = null;
                                // When Auth is already active, from an earlier field-1 occurrence
                                // in the same input, its value goes into a builder first so the
                                // new occurrence is merged over it instead of replacing it.
                                if (dataCase_ == 1) {
                                    subBuilder = (Auth.Builder) ((Auth) data_).toBuilder();
                                }
                                // readMessage reads a length prefix and parses exactly that many
                                // bytes with Auth's parser. A truncated or malformed body throws,
                                // and the exception is wrapped in the catch blocks below.
                                data_ = input.readMessage(Auth.parser(), extensionRegistry);
                                // If both occurrences are present, fields set in the later one
                                // overwrite, and the earlier one's other fields survive.
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((Auth) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                // The case is set only after the read succeeds, so a failure
                                // inside readMessage leaves both data_ and dataCase_ at their old
                                // values.
                                dataCase_ = 1;
                                break;
                            }
                            // Tag 18, field 2. A different member seen earlier, such as Auth from
                            // tag 10, is not merged: subBuilder stays null, AuthRet replaces it,
                            // and the last member in the input wins.
                            case 18: {
                                AuthRet.Builder subBuilder = null;
                                if (dataCase_ == 2) {
                                    subBuilder = ((AuthRet) data_).toBuilder();
                                }
                                data_ = input.readMessage(AuthRet.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((AuthRet) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 2;
                                break;
                            }
                            // Tag 26, field 3, handled with the same read-then-merge steps.
                            case 26: {
                                Ret.Builder subBuilder = null;
                                if (dataCase_ == 3) {
                                    subBuilder = ((Ret) data_).toBuilder();
                                }
                                data_ = input.readMessage(Ret.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((Ret) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 3;
                                break;
                            }
                            // Tag 34, field 4.
                            case 34: {
                                Disconnect.Builder subBuilder = null;
                                if (dataCase_ == 4) {
                                    subBuilder = ((Disconnect) data_).toBuilder();
                                }
                                data_ = input.readMessage(Disconnect.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((Disconnect) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 4;
                                break;
                            }
                            // Tag 42, field 5.
                            case 42: {
                                Psh.Builder subBuilder = null;
                                if (dataCase_ == 5) {
                                    subBuilder = ((Psh) data_).toBuilder();
                                }
                                data_ = input.readMessage(Psh.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((Psh) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 5;
                                break;
                            }
                            // Tag 50 here is the wire tag for field 6 (6*8+2), not field number
                            // 50, whose tag is 402 further down.
                            case 50: {
                                Sync.Builder subBuilder = null;
                                if (dataCase_ == 6) {
                                    subBuilder = (Sync.Builder) ((Sync) data_).toBuilder();
                                }
                                data_ = input.readMessage(Sync.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((Sync) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 6;
                                break;
                            }
                            // Tag 58, field 7. An empty Ack body still sets case 7.
                            case 58: {
                                Ack.Builder subBuilder = null;
                                if (dataCase_ == 7) {
                                    subBuilder = (Ack.Builder) ((Ack) data_).toBuilder();
                                }
                                data_ = input.readMessage(Ack.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((Ack) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 7;
                                break;
                            }
                            // Tag 66, field 8.
                            case 66: {
                                Fin.Builder subBuilder = null;
                                if (dataCase_ == 8) {
                                    subBuilder = ((Fin) data_).toBuilder();
                                }
                                data_ = input.readMessage(Fin.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((Fin) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 8;
                                break;
                            }
                            // Tag 74, field 9.
                            case 74: {
                                CustomMsg.Builder subBuilder = null;
                                if (dataCase_ == 9) {
                                    subBuilder = (CustomMsg.Builder) ((CustomMsg) data_).toBuilder();
                                }
                                data_ = input.readMessage(CustomMsg.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((CustomMsg) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 9;
                                break;
                            }
                            // Tag 82, field 10.
                            case 82: {
                                Msg.Builder subBuilder = null;
                                if (dataCase_ == 10) {
                                    subBuilder = (Msg.Builder) ((Msg) data_).toBuilder();
                                }
                                data_ = input.readMessage(Msg.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((Msg) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 10;
                                break;
                            }
                            // Tag 90, field 11.
                            case 90: {
                                GMsg.Builder subBuilder = null;
                                if (dataCase_ == 11) {
                                    subBuilder = ((GMsg) data_).toBuilder();
                                }
                                data_ = input.readMessage(GMsg.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((GMsg) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 11;
                                break;
                            }
                            // Tag 98, field 12.
                            case 98: {
                                RecallMsg.Builder subBuilder = null;
                                if (dataCase_ == 12) {
                                    subBuilder = ((RecallMsg) data_).toBuilder();
                                }
                                data_ = input.readMessage(RecallMsg.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((RecallMsg) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 12;
                                break;
                            }
                            // Tag 106, field 13.
                            case 106: {
                                RecallGMsg.Builder subBuilder = null;
                                if (dataCase_ == 13) {
                                    subBuilder = ((RecallGMsg) data_).toBuilder();
                                }
                                data_ = input.readMessage(RecallGMsg.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((RecallGMsg) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 13;
                                break;
                            }
                            // Tag 114, field 14.
                            case 114: {
                                MsgRead.Builder subBuilder = null;
                                if (dataCase_ == 14) {
                                    subBuilder = (MsgRead.Builder) ((MsgRead) data_).toBuilder();
                                }
                                data_ = input.readMessage(MsgRead.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((MsgRead) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 14;
                                break;
                            }
                            // Tag 122, field 15, the last tag that fits in a single varint byte.
                            case 122: {
                                Badge.Builder subBuilder = null;
                                if (dataCase_ == 15) {
                                    subBuilder = ((Badge) data_).toBuilder();
                                }
                                data_ = input.readMessage(Badge.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((Badge) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 15;
                                break;
                            }
                            // Tag 130, field 16. readTag has already decoded its two varint bytes
                            // into this single int.
                            case 130: {
                                DelMsg.Builder subBuilder = null;
                                if (dataCase_ == 16) {
                                    subBuilder = (DelMsg.Builder) ((DelMsg) data_).toBuilder();
                                }
                                data_ = input.readMessage(DelMsg.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((DelMsg) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 16;
                                break;
                            }
                            // Tag 138, field 17.
                            case 138: {
                                DelGMsg.Builder subBuilder = null;
                                if (dataCase_ == 17) {
                                    subBuilder = ((DelGMsg) data_).toBuilder();
                                }
                                data_ = input.readMessage(DelGMsg.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((DelGMsg) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 17;
                                break;
                            }
                            // Tag 146, field 18.
                            case 146: {
                                RoomMsg.Builder subBuilder = null;
                                if (dataCase_ == 18) {
                                    subBuilder = (RoomMsg.Builder) ((RoomMsg) data_).toBuilder();
                                }
                                data_ = input.readMessage(RoomMsg.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((RoomMsg) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 18;
                                break;
                            }
                            // Tag 154, field 19.
                            case 154: {
                                JoinRoom.Builder subBuilder = null;
                                if (dataCase_ == 19) {
                                    subBuilder = (JoinRoom.Builder) ((JoinRoom) data_).toBuilder();
                                }
                                data_ = input.readMessage(JoinRoom.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((JoinRoom) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 19;
                                break;
                            }
                            // Tag 162, field 20.
                            case 162: {
                                QuitRoom.Builder subBuilder = null;
                                if (dataCase_ == 20) {
                                    subBuilder = ((QuitRoom) data_).toBuilder();
                                }
                                data_ = input.readMessage(QuitRoom.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((QuitRoom) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 20;
                                break;
                            }
                            // Tag 402, field 50 (50*8+2). The jump from 162 matches the gap in
                            // field numbers.
                            case 402: {
                                DebugLogUpload.Builder subBuilder = null;
                                if (dataCase_ == 50) {
                                    subBuilder = ((DebugLogUpload) data_).toBuilder();
                                }
                                data_ = input.readMessage(DebugLogUpload.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((DebugLogUpload) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 50;
                                break;
                            }
                            // Tag 410, field 51.
                            case 410: {
                                DebugLogClear.Builder subBuilder = null;
                                if (dataCase_ == 51) {
                                    subBuilder = ((DebugLogClear) data_).toBuilder();
                                }
                                data_ = input.readMessage(DebugLogClear.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((DebugLogClear) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 51;
                                break;
                            }
                            // Tag 418, field 52.
                            case 418: {
                                DebugLogTagAdd.Builder subBuilder = null;
                                if (dataCase_ == 52) {
                                    subBuilder = ((DebugLogTagAdd) data_).toBuilder();
                                }
                                data_ = input.readMessage(DebugLogTagAdd.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((DebugLogTagAdd) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 52;
                                break;
                            }
                            // Tag 426, field 53.
                            case 426: {
                                DebugLogTagClear.Builder subBuilder = null;
                                if (dataCase_ == 53) {
                                    subBuilder = ((DebugLogTagClear) data_).toBuilder();
                                }
                                data_ = input.readMessage(DebugLogTagClear.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((DebugLogTagClear) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 53;
                                break;
                            }
                            // Tag 434, field 54.
                            case 434: {
                                DebugLogPrint.Builder subBuilder = null;
                                if (dataCase_ == 54) {
                                    subBuilder = ((DebugLogPrint) data_).toBuilder();
                                }
                                data_ = input.readMessage(DebugLogPrint.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((DebugLogPrint) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 54;
                                break;
                            }
                            // Tag 442, field 55.
                            case 442: {
                                DebugLogLevel.Builder subBuilder = null;
                                if (dataCase_ == 55) {
                                    subBuilder = ((DebugLogLevel) data_).toBuilder();
                                }
                                data_ = input.readMessage(DebugLogLevel.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((DebugLogLevel) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 55;
                                break;
                            }
                            // Tag 450, field 56.
                            case 450: {
                                ImTraceConfig.Builder subBuilder = null;
                                if (dataCase_ == 56) {
                                    subBuilder = ((ImTraceConfig) data_).toBuilder();
                                }
                                data_ = input.readMessage(ImTraceConfig.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((ImTraceConfig) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 56;
                                break;
                            }
                            // Tag 458, field 57, the highest member tag.
                            case 458: {
                                ImStatLogConfig.Builder subBuilder = null;
                                if (dataCase_ == 57) {
                                    subBuilder = ((ImStatLogConfig) data_).toBuilder();
                                }
                                data_ = input.readMessage(ImStatLogConfig.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((ImStatLogConfig) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 57;
                                break;
                            }
                            // Tag 810 = 101*8+2. readStringRequireUtf8 throws on bytes that are
                            // not valid UTF-8, and the catch below wraps that exception; a later
                            // occurrence overwrites an earlier one.
                            case 810:
                                lt_ = input.readStringRequireUtf8();
                                break;
                            // Tag 816 = 102*8+0, a varint. A field 102 sent with another wire
                            // type, such as tag 818, falls to default and is skipped, so lv_ keeps
                            // its old value.
                            case 816:
                                lv_ = input.readInt64();
                                break;
                            default:
                                // Unknown fields, such as a member number this class lacks, are
                                // consumed and dropped, not kept for re-encoding. skipField
                                // returns false only for an end-group tag, which ends the loop
                                // just as tag 0 does.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so parse errors leave it
                        // wrapped in a RuntimeException with the original exception as its cause.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // Other I/O failures are first recast as InvalidProtocolBufferException,
                        // keeping only the message text, and then wrapped the same way; the
                        // original exception is not kept as a cause.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
                // Falls through to the final return of DEFAULT_INSTANCE; the parsed data lives in
                // this packet, not in the returned value.
                break;
            }
            // Ordinal 3 returns null without reading or changing any field.
            case 3:
                return null;
            // A fresh packet with empty lt_, zero lv_ and no member, which parsing or merging can
            // then fill.
            case 4:
                return new PBPacket();
            // A new Builder, seeded from DEFAULT_INSTANCE through its private constructor.
            case 5:
                return new Builder();
            // Breaks out to the closing return, so this request also yields DEFAULT_INSTANCE.
            case 6:
                break;
            // Builds the shared parser on the first request only, then hands out the same one.
            case 7: {
                Parser<PBPacket> parser = PARSER;
                if (parser == null) {
                    // The second check inside the lock makes two threads racing here create only
                    // one parser, while the unlocked first read lets later calls skip the lock.
                    synchronized (PBPacket.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<PBPacket>(DEFAULT_INSTANCE);
                            // Published only after construction, through the volatile field.
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            // Any ordinal without a case above is rejected.
            default:
                throw new UnsupportedOperationException();
        }
        // Shared exit for the stream-reading and default-instance requests.
        return DEFAULT_INSTANCE;
    }


    /**
     * Created before the static block freezes it. Builder's constructor, newBuilder, every
     * parseFrom and parser() read this field.
     */
    private static final PBPacket DEFAULT_INSTANCE = new PBPacket();

    static {
        // Freezes the shared instance through the runtime before it is handed out. The static
        // block runs right after this field's initializer because class initialization follows
        // textual order.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Returns the same object on every call; clearLt also reads its lt_ to reset the field.
     */
    public static PBPacket getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Starts null and is filled by dynamicMethod's parser branch. Being volatile lets other
     * threads see the published parser without taking the lock.
     */
    private static volatile Parser<PBPacket> PARSER;


    /**
     * Goes through getParserForType on the default instance, which leads to the lazily built
     * PARSER in dynamicMethod.
     */
    public static Parser<PBPacket> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
