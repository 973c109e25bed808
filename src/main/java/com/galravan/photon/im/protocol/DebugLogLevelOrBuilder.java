/*
 * Lets callers read the int level from either a built DebugLogLevel message or its builder.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DebugLogLevelOrBuilder extends MessageLiteOrBuilder {
  @Override
  MessageLite getDefaultInstanceForType();

  int getLevel();

  boolean isInitialized();
}
