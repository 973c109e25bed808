/*
 * Read-only view, shared by a message and its builder, of a single boolean enable flag.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DebugLogPrintOrBuilder extends
        MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * @return The enable.
     */
    boolean getEnable();

    boolean isInitialized();
}
