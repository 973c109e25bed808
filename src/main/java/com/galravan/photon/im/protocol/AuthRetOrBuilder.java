/*
 * Read side of an auth result message: its strings also come as raw ByteString forms, and its
 * extra string map is read through count, contains, lookup-with-default and lookup-that-throws
 * accessors.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.Map;

/**
 * Read methods shared by AuthRet and AuthRet.Builder.
 */
public interface AuthRetOrBuilder extends MessageLiteOrBuilder {
    boolean containsExtra(String key);

    String getAp();

    ByteString getApBytes();

    int getEc();

    String getEm();

    ByteString getEmBytes();

    @Deprecated
    Map<String, String> getExtra();

    int getExtraCount();

    Map<String, String> getExtraMap();

    String getExtraOrDefault(String key, String defaultValue);

    String getExtraOrThrow(String key);
}
