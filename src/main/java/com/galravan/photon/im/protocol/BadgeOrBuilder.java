/*
 * A read-only view of currentBadge that both Badge and its Builder implement, so callers can
 * accept either.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface BadgeOrBuilder
        extends MessageLiteOrBuilder {
    int getCurrentBadge();

    @Override
    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
