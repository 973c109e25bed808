package com.galravan.photon.im.protocol;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read view implemented by Msg and its Builder. The location payload is a LocationMsgData, and
 * both extra maps hold string keys and string values. Internal extras and user extras are kept as
 * separate maps with separate counts and lookups.
 */
public interface MsgOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * @return The id.
     */
    String getId();
    /**
     * @return The bytes for id.
     */
    com.google.protobuf.ByteString
    getIdBytes();

    /**
     * @return The fr.
     */
    String getFr();
    /**
     * @return The bytes for fr.
     */
    com.google.protobuf.ByteString
    getFrBytes();

    /**
     * @return The to.
     */
    String getTo();
    /**
     * @return The bytes for to.
     */
    com.google.protobuf.ByteString
    getToBytes();

    /**
     * @return The time.
     */
    long getTime();

    /**
     * <pre>
     *文本消息
     * </pre>
     *
     * @return The text.
     */
    TextMsgData getText();

    /**
     * <pre>
     *图片消息
     * </pre>
     *
     * @return The image.
     */
    ImageMsgData getImage();

    /**
     * <pre>
     *音频消息
     * </pre>
     *
     * @return The audio.
     */
    AudioMsgData getAudio();

    /**
     * <pre>
     *视频消息
     * </pre>
     *
     * @return The video.
     */
    VideoMsgData getVideo();

    /**
     * <pre>
     *文件消息
     * </pre>
     *
     * @return The file.
     */
    FileMsgData getFile();

    /**
     * <pre>
     *地理位置消息
     * </pre>
     *
     * @return The location.
     */
    LocationMsgData getLocation();

    /**
     * <pre>
     *原始消息
     * </pre>
     *
     * @return The raw.
     */
    RawMsgData getRaw();

    /**
     * <pre>
     *内部扩展字段mp
     * </pre>
     */
    int getInterExtraCount();
    /**
     * <pre>
     *内部扩展字段mp
     * </pre>
     */
    boolean containsInterExtra(
            String key);
    /**
     * Use {@link #getInterExtraMap()} instead.
     */
    @Deprecated
    java.util.Map<String, String>
    getInterExtra();
    /**
     * <pre>
     *内部扩展字段mp
     * </pre>
     */
    java.util.Map<String, String>
    getInterExtraMap();
    /**
     * <pre>
     *内部扩展字段mp
     * </pre>
     */

    String getInterExtraOrDefault(
            String key,
            String defaultValue);
    /**
     * <pre>
     *内部扩展字段mp
     * </pre>
     */

    String getInterExtraOrThrow(
            String key);

    /**
     * <pre>
     *用户扩展字段map
     * </pre>
     */
    int getExtraCount();
    /**
     * <pre>
     *用户扩展字段map
     * </pre>
     */
    boolean containsExtra(
            String key);
    /**
     * Use {@link #getExtraMap()} instead.
     */
    @Deprecated
    java.util.Map<String, String>
    getExtra();
    /**
     * <pre>
     *用户扩展字段map
     * </pre>
     */
    java.util.Map<String, String>
    getExtraMap();
    /**
     * <pre>
     *用户扩展字段map
     * </pre>
     */

    String getExtraOrDefault(
            String key,
            String defaultValue);
    /**
     * <pre>
     *用户扩展字段map
     * </pre>
     */

    String getExtraOrThrow(
            String key);

    /**
     * Consult this to learn which data case a message carries. Do not infer it from the payload
     * getters, whose return values for an absent payload are not defined here.
     */
    Msg.DataCase getDataCase();

    @Override
    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
