/*
 * Read-only view shared by Auth and Auth.Builder, so code can read the six scalar fields and the
 * extra map from either a built message or one still being built. Each string field is offered
 * both as a String and as UTF-8 bytes.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.Map;

public interface AuthOrBuilder extends MessageLiteOrBuilder {
    boolean containsExtra(String key);

    String getAppId();

    ByteString getAppIdBytes();

    String getClientType();

    ByteString getClientTypeBytes();

    @Override
    MessageLite getDefaultInstanceForType();

    String getDeviceId();

    ByteString getDeviceIdBytes();

    @Deprecated
    Map<String, String> getExtra();

    int getExtraCount();

    Map<String, String> getExtraMap();

    String getExtraOrDefault(String key, String defaultValue);

    /**
     * Both implementations throw for an absent key instead of returning null.
     */
    String getExtraOrThrow(String key);

    String getToken();

    ByteString getTokenBytes();

    String getUserId();

    ByteString getUserIdBytes();

    int getVersion();

    boolean isInitialized();
}
