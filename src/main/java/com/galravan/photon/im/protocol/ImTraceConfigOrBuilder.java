/*
 * Lists the read accessors shared by ImTraceConfig and its Builder, so code that only reads can
 * take either.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ImTraceConfigOrBuilder extends MessageLiteOrBuilder {
   @Override
   MessageLite getDefaultInstanceForType();

   boolean getEnable();

   int getReportInterval();

   boolean isInitialized();
}
