/*
 * Lists the read accessors shared by ImageMsgData and its Builder, including the ByteString forms
 * of both strings, so code that only reads can take either.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ImageMsgDataOrBuilder extends MessageLiteOrBuilder {
   @Override
   MessageLite getDefaultInstanceForType();

   String getThumbUrl();

   ByteString getThumbUrlBytes();

   String getUrl();

   ByteString getUrlBytes();

   float getWhRatio();

   boolean isInitialized();
}
