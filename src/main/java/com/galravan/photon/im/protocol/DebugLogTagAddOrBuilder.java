package com.galravan.photon.im.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read accessors common to DebugLogTagAdd and its Builder. The Builder's getTagsList returns an
 * unmodifiable view; the message returns its own list.
 */
public interface DebugLogTagAddOrBuilder extends
        MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * <pre>
     * tag list
     * </pre>
     *
     * <code>repeated string tags = 1;</code>
     * @return A list containing the tags.
     */
    List<String>
    getTagsList();
    /**
     * <pre>
     * tag list
     * </pre>
     *
     * <code>repeated string tags = 1;</code>
     * @return The count of tags.
     */
    int getTagsCount();
    /**
     * <pre>
     * tag list
     * </pre>
     *
     * <code>repeated string tags = 1;</code>
     * @param index The index of the element to return.
     * @return The tags at the given index.
     */
    String getTags(int index);
    /**
     * <pre>
     * tag list
     * </pre>
     *
     * <code>repeated string tags = 1;</code>
     * @param index The index of the value to return.
     * @return The bytes of the tags at the given index.
     */
    ByteString
    getTagsBytes(int index);

    boolean isInitialized();
}
