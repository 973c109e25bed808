/*
 * Read-only view shared by the fieldless message and its builder, adding no field accessors.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DebugLogTagClearOrBuilder extends
        MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
