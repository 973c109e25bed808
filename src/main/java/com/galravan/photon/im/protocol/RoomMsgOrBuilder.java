/*
 * Read-only view of a room message, shared by the message type and its builder. It exposes string
 * fields together with their UTF-8 byte forms, a time value, and two string-keyed maps with count,
 * lookup and containment queries. It also has one getter per typed payload (audio, file, image,
 * location, raw, text, video), along with a case getter for the data field.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.Map;

public interface RoomMsgOrBuilder extends MessageLiteOrBuilder {
    boolean containsExtra(String key);

    boolean containsInterExtra(String key);

    AudioMsgData getAudio();

    RoomMsg.DataCase getDataCase();

    @Override
    MessageLite getDefaultInstanceForType();

    @Deprecated
    Map<String, String> getExtra();

    int getExtraCount();

    Map<String, String> getExtraMap();

    String getExtraOrDefault(String key, String defaultValue);

    String getExtraOrThrow(String key);

    FileMsgData getFile();

    String getFr();

    ByteString getFrBytes();

    String getId();

    ByteString getIdBytes();

    ImageMsgData getImage();

    @Deprecated
    Map<String, String> getInterExtra();

    int getInterExtraCount();

    Map<String, String> getInterExtraMap();

    String getInterExtraOrDefault(String key, String defaultValue);

    String getInterExtraOrThrow(String key);

    LocationMsgData getLocation();

    RawMsgData getRaw();

    TextMsgData getText();

    long getTime();

    String getTo();

    ByteString getToBytes();

    VideoMsgData getVideo();

    boolean isInitialized();
}
