package com.galravan.photon.im.protocol;

/**
 * Read-only view shared by DelGMsg and its Builder, so code can read either without knowing which
 * it has.
 */
public interface DelGMsgOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * Declared as the general MessageLite, so callers needing a DelGMsg must cast or call
     * DelGMsg.getDefaultInstance().
     */
    @Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    /**
     * <code>string id = 1;</code>
     * @return The id.
     */
    String getId();
    /**
     * <code>string id = 1;</code>
     * @return The bytes for id.
     */
    com.google.protobuf.ByteString
    getIdBytes();

    /**
     * <code>time = 2;</code>
     * @return The time.
     */
    long getTime();

    /**
     * <code>string groupId = 3;</code>
     * @return The groupId.
     */
    String getGroupId();
    /**
     * <code>string groupId = 3;</code>
     * @return The bytes for groupId.
     */
    com.google.protobuf.ByteString
    getGroupIdBytes();

    /**
     * <code>repeated string msgIds = 4;</code>
     * @return A list containing the msgIds.
     */
    java.util.List<String>
    getMsgIdsList();
    /**
     * <code>repeated string msgIds = 4;</code>
     * @return The count of msgIds.
     */
    int getMsgIdsCount();
    /**
     * <code>repeated string msgIds = 4;</code>
     * @param index The index of the element to return.
     * @return The msgIds at the given index.
     */
    String getMsgIds(int index);
    /**
     * <code>repeated string msgIds = 4;</code>
     * @param index The index of the value to return.
     * @return The bytes of the msgIds at the given index.
     */
    com.google.protobuf.ByteString
    getMsgIdsBytes(int index);

    boolean isInitialized();
}
