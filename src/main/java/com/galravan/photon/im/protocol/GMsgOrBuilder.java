/*
 * Read-only view shared by GMsg and its builder: the Id, Fr and To string fields with ByteString
 * forms, a long time, two string-to-string maps, a repeated string list, an at-type enum, and a
 * oneof payload whose active member getDataCase reports. Map lookups follow the same OrDefault and
 * OrThrow split as the other message views.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;
import java.util.Map;

public interface GMsgOrBuilder extends
        MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    boolean isInitialized();

    String getId();

    /**
     * Same value as getId, as its UTF-8 bytes.
     */
    ByteString getIdBytes();

    String getFr();

    ByteString getFrBytes();

    String getTo();

    ByteString getToBytes();

    long getTime();

    int getExtraCount();

    boolean containsExtra(
            String key);

    /**
     * Returns the same map as getExtraMap.
     */
    @Deprecated
    Map<String, String>
    getExtra();

    Map<String, String>
    getExtraMap();

    String getExtraOrDefault(
            String key,
            String defaultValue);

    String getExtraOrThrow(
            String key);

    List<String>
    getAtListList();

    int getAtListCount();

    String getAtList(int index);

    /**
     * UTF-8 bytes of the entry at the same index as getAtList.
     */
    ByteString
    getAtListBytes(int index);

    int getInterExtraCount();

    boolean containsInterExtra(
            String key);

    @Deprecated
    Map<String, String>
    getInterExtra();

    Map<String, String>
    getInterExtraMap();

    String getInterExtraOrDefault(
            String key,
            String defaultValue);

    String getInterExtraOrThrow(
            String key);

    /**
     * Only the payload matching getDataCase is set; the others return their default instance.
     */
    FileMsgData getFile();

    ImageMsgData getImage();

    VideoMsgData getVideo();

    AudioMsgData getAudio();

    LocationMsgData getLocation();

    TextMsgData getText();

    /**
     * Returns the raw number even when getAtType cannot map it and yields UNRECOGNIZED.
     */
    int getAtTypeValue();

    GMsg.AtType getAtType();

    RawMsgData getRaw();

    GMsg.DataCase getDataCase();
}
