/*
 * Declares the read accessors shared by IndicatorFilter and its Builder, so code can read the
 * indicators from either without knowing which one it holds.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface IndicatorFilterOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    String getIndicators(int i);

    ByteString getIndicatorsBytes(int i);

    int getIndicatorsCount();

    List<String> getIndicatorsList();

    boolean isInitialized();
}
