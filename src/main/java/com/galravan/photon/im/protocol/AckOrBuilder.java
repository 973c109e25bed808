/*
 * Read-only contract that both Ack and Ack.Builder implement, so callers can read remain and lvs
 * from either.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.Map;

public interface AckOrBuilder extends MessageLiteOrBuilder {
    boolean containsLvs(String str);

    @Override
    MessageLite getDefaultInstanceForType();

    @Deprecated
    Map<String, Long> getLvs();

    int getLvsCount();

    Map<String, Long> getLvsMap();

    long getLvsOrDefault(String str, long j);

    long getLvsOrThrow(String str);

    int getRemain();

    boolean isInitialized();
}
