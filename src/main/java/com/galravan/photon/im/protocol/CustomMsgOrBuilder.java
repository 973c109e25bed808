/*
 * Declares the read-only accessors shared by a protobuf-lite message and its builder: string
 * fields fr, to and id, each also as raw bytes, a long time, an optional nested RawMsgData, and
 * two string-to-string maps, extra and interExtra.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.Map;

public interface CustomMsgOrBuilder extends MessageLiteOrBuilder {
  String getFr();
  ByteString getFrBytes();
  String getTo();
  ByteString getToBytes();
  long getTime();
  String getId();
  ByteString getIdBytes();
  /**
   * Only data has a presence check, so for the strings and time an empty or zero value cannot be
   * told apart from an unset one.
   */
  boolean hasData();
  RawMsgData getData();

  int getExtraCount();
  boolean containsExtra(String key);
  java.util.Map<String, String> getExtraMap();

  String getExtraOrDefault(String key, String defaultValue);

  String getExtraOrThrow(String key);

  @Deprecated
  Map<String, String> getExtra();

  int getInterExtraCount();
  boolean containsInterExtra(String key);
  java.util.Map<String, String> getInterExtraMap();

  String getInterExtraOrDefault(String key, String defaultValue);
  String getInterExtraOrThrow(String key);
  @Deprecated
  Map<String, String> getInterExtra();

  @Override
  MessageLite getDefaultInstanceForType();

  boolean isInitialized();
}
