/*
 * Read-only accessors shared by Ret and Ret.Builder, so callers can read the fields from either a
 * built message or one still being assembled.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface RetOrBuilder extends MessageLiteOrBuilder {
  @Override
  MessageLite getDefaultInstanceForType();

  int getDataType();

  int getEc();

  String getEm();

  ByteString getEmBytes();

  String getId();

  ByteString getIdBytes();

  int getRetType();

  long getTime();

  boolean isInitialized();
}
