/*
 * Read methods shared by Sync and Sync.Builder, so callers can look up the string-to-long entries
 * from either without knowing which one they hold.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.Map;

public interface SyncOrBuilder extends MessageLiteOrBuilder {
    boolean containsClvs(String str);

    @Override
    MessageLite getDefaultInstanceForType();

    @Deprecated
    Map<String, Long> getClvs();

    int getClvsCount();

    Map<String, Long> getClvsMap();

    long getClvsOrDefault(String str, long j);

    long getClvsOrThrow(String str);

    boolean isInitialized();
}
