/*
 * Holds a protobuf-lite message with two UTF-8 strings, url (field 1) and thumbUrl (field 2), and
 * a float whRatio (field 3), and converts it to and from the wire format. Callers change values
 * only through the nested Builder, which copies before calling the private mutators, while the
 * library drives parsing, merging and parser creation through dynamicMethod with DEFAULT_INSTANCE
 * as the template. An empty string or a ratio equal to 0.0F counts as absent: it is not written,
 * not counted in the size and does not replace a value during a merge.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class ImageMsgData extends GeneratedMessageLite<ImageMsgData, ImageMsgData.Builder> implements ImageMsgDataOrBuilder {
   private static final ImageMsgData DEFAULT_INSTANCE = new ImageMsgData();
   private static volatile Parser<ImageMsgData> PARSER;
   public static final int THUMBURL_FIELD_NUMBER = 2;
   public static final int URL_FIELD_NUMBER = 1;
   public static final int WHRATIO_FIELD_NUMBER = 3;
   /**
    * The strings start empty rather than null, and the setters refuse null, so the isEmpty checks
    * in merge, size and write can call them directly.
    */
   private String thumbUrl_ = "";
   private String url_ = "";
   private float whRatio_;

   static {
      DEFAULT_INSTANCE.makeImmutable();
   }

   private ImageMsgData() {
   }

   private void clearThumbUrl() {
      // Resets to the default instance's value, the initializer's empty string, so the field drops
      // out of the output.
      this.thumbUrl_ = getDefaultInstance().getThumbUrl();
   }

   private void clearUrl() {
      this.url_ = getDefaultInstance().getUrl();
   }

   private void clearWhRatio() {
      this.whRatio_ = 0.0F;
   }

   public static ImageMsgData getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static ImageMsgData.Builder newBuilder() {
      return (ImageMsgData.Builder)DEFAULT_INSTANCE.toBuilder();
   }

   public static ImageMsgData parseDelimitedFrom(InputStream stream) throws IOException {
      return (ImageMsgData)parseDelimitedFrom(DEFAULT_INSTANCE, stream);
   }

   public static ImageMsgData parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (ImageMsgData)parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Parser<ImageMsgData> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setThumbUrl(String value) {
      // Null is refused here because a null field would make the isEmpty checks used by
      // serialization throw.
      if (value != null) {
         this.thumbUrl_ = value;
      } else {
         throw new NullPointerException();
      }
   }

   private void setThumbUrlBytes(ByteString value) {
      // checkByteStringIsUtf8 rejects bytes that are not valid UTF-8 before decoding, matching the
      // readStringRequireUtf8 check the parser applies.
      checkByteStringIsUtf8(value);
      this.thumbUrl_ = value.toStringUtf8();
   }

   private void setUrl(String value) {
      if (value != null) {
         this.url_ = value;
      } else {
         throw new NullPointerException();
      }
   }

   private void setUrlBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.url_ = value.toStringUtf8();
   }

   private void setWhRatio(float value) {
      this.whRatio_ = value;
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method.ordinal()) {
      case 0:
         return DEFAULT_INSTANCE;
      case 1: {
         // Merges the fields of another instance through the visitor.
         GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
         ImageMsgData other = (ImageMsgData)arg1;
         // Strings use emptiness as presence: a non-empty url in other replaces this one, while an
         // empty one leaves it as it is.
         boolean hasUrl = !this.url_.isEmpty();
         String url = this.url_;
         boolean otherHasUrl = !other.url_.isEmpty();
         this.url_ = visitor.visitString(hasUrl, url, otherHasUrl, other.url_);
         boolean hasThumbUrl = !this.thumbUrl_.isEmpty();
         String thumbUrl = this.thumbUrl_;
         boolean otherHasThumbUrl = !other.thumbUrl_.isEmpty();
         this.thumbUrl_ = visitor.visitString(hasThumbUrl, thumbUrl, otherHasThumbUrl, other.thumbUrl_);
         float whRatio = this.whRatio_;
         // In Java -0.0F == 0.0F, so a negative-zero ratio also counts as unset here, while NaN
         // counts as set.
         boolean hasWhRatio = whRatio != 0.0F;
         float otherWhRatio = other.whRatio_;
         this.whRatio_ = visitor.visitFloat(hasWhRatio, whRatio, otherWhRatio != 0.0F, otherWhRatio);
         return this;
      }
      case 2: {
         // Reads the fields from the input stream until the end tag.
         CodedInputStream input = (CodedInputStream)arg0;
         ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
         boolean done = false;
         while (!done) {
            try {
               int tag = input.readTag();
               if (tag != 0) {
                  // Tags are the field number shifted left three bits plus the wire type: 10 is
                  // field 1 and 18 is field 2, both length-delimited, and 29 is field 3 as a fixed
                  // 32-bit value.
                  if (tag == 10) {
                     // readStringRequireUtf8 throws InvalidProtocolBufferException on invalid
                     // UTF-8, which the catch below rethrows wrapped in a RuntimeException.
                     this.url_ = input.readStringRequireUtf8();
                     continue;
                  }
                  if (tag == 18) {
                     this.thumbUrl_ = input.readStringRequireUtf8();
                     continue;
                  }
                  if (tag == 29) {
                     // A repeated tag overwrites the earlier value, so the last occurrence in the
                     // input wins.
                     this.whRatio_ = input.readFloat();
                     continue;
                  }
                  // A tag of 0 ends the loop. So does any other tag unless input.skipField(tag) returns
                  // true.
                  if (input.skipField(tag)) {
                     continue;
                  }
               }
               done = true;
            } catch (InvalidProtocolBufferException e) {
               throw new RuntimeException(e);
            } catch (IOException e) {
               // An IOException is turned into an InvalidProtocolBufferException with the same
               // message before being wrapped like the case above.
               throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
            }
         }
         break;
      }
      case 3:
         return null;
      case 4:
         return new ImageMsgData();
      case 5:
         return new ImageMsgData.Builder();
      case 6:
         break;
      case 7:
         // Double-checked locking: the unlocked test skips the monitor once the parser exists, the
         // locked test stops two racing threads from each building one.
         if (PARSER == null) {
            synchronized (ImageMsgData.class) {
               if (PARSER == null) {
                  PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<ImageMsgData>(DEFAULT_INSTANCE);
               }
            }
         }
         return PARSER;
      default:
         throw new UnsupportedOperationException();
      }

      return DEFAULT_INSTANCE;
   }

   @Override
   public int getSerializedSize() {
      // -1 marks a size not yet computed; the first call stores its result in
      // memoizedSerializedSize for later calls.
      int memoizedSize = this.memoizedSerializedSize;
      if (memoizedSize != -1) {
         return memoizedSize;
      }

      int size;
      if (!this.url_.isEmpty()) {
         // computeStringSize counts the tag, a varint length and the UTF-8 bytes: a 20-character
         // ASCII url costs 1 + 1 + 20 = 22 bytes.
         size = CodedOutputStream.computeStringSize(1, this.getUrl());
      } else {
         size = 0;
      }

      if (!this.thumbUrl_.isEmpty()) {
         size += CodedOutputStream.computeStringSize(2, this.getThumbUrl());
      }

      if (this.whRatio_ != 0.0F) {
         // A float always takes 4 bytes on the wire, so field 3 costs its one tag byte plus 4, 5
         // in total, whatever the value.
         size += CodedOutputStream.computeTagSize(3) + 4;
      }

      this.memoizedSerializedSize = size;
      return size;
   }

   @Override
   public String getThumbUrl() {
      return this.thumbUrl_;
   }

   @Override
   public ByteString getThumbUrlBytes() {
      // Encodes a new UTF-8 ByteString from the stored string on each call rather than keeping
      // one.
      return ByteString.copyFromUtf8(this.thumbUrl_);
   }

   @Override
   public String getUrl() {
      return this.url_;
   }

   @Override
   public ByteString getUrlBytes() {
      return ByteString.copyFromUtf8(this.url_);
   }

   @Override
   public float getWhRatio() {
      return this.whRatio_;
   }

   @Override
   public void writeTo(CodedOutputStream output) throws IOException {
      // Writes in field-number order and skips the same empty and zero values as
      // getSerializedSize, so the bytes written match the size computed there.
      if (!this.url_.isEmpty()) {
         output.writeString(1, this.getUrl());
      }

      if (!this.thumbUrl_.isEmpty()) {
         output.writeString(2, this.getThumbUrl());
      }

      float whRatio = this.whRatio_;
      // A negative zero compares equal to 0.0F, so it is not written and reads back as 0.0F; NaN
      // is written.
      if (whRatio != 0.0F) {
         output.writeFloat(3, whRatio);
      }

   }

   public static ImageMsgData.Builder newBuilder(ImageMsgData prototype) {
      // Copies prototype's values into a fresh builder through the merge branch of dynamicMethod.
      return (ImageMsgData.Builder)((ImageMsgData.Builder)DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
   }

   public static ImageMsgData parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ImageMsgData)parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
   }

   public static ImageMsgData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ImageMsgData)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static ImageMsgData parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (ImageMsgData)parseFrom(DEFAULT_INSTANCE, data);
   }

   public static ImageMsgData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ImageMsgData)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static ImageMsgData parseFrom(InputStream stream) throws IOException {
      return (ImageMsgData)parseFrom(DEFAULT_INSTANCE, stream);
   }

   public static ImageMsgData parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ImageMsgData)parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
   }

   public static ImageMsgData parseFrom(CodedInputStream input) throws IOException {
      return (ImageMsgData)parseFrom(DEFAULT_INSTANCE, input);
   }

   public static ImageMsgData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ImageMsgData)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   /**
    * Edits its own copy of the message: each setter and clearer calls copyOnWrite before the
    * private mutator, so the instance it started from, at first DEFAULT_INSTANCE, is left
    * unchanged, and each returns this for chaining.
    */
   public static final class Builder extends GeneratedMessageLite.Builder<ImageMsgData, ImageMsgData.Builder> implements ImageMsgDataOrBuilder {
      private Builder() {
         super(ImageMsgData.DEFAULT_INSTANCE);
      }

      public ImageMsgData.Builder clearThumbUrl() {
         this.copyOnWrite();
         ((ImageMsgData)this.instance).clearThumbUrl();
         return this;
      }

      public ImageMsgData.Builder clearUrl() {
         this.copyOnWrite();
         ((ImageMsgData)this.instance).clearUrl();
         return this;
      }

      public ImageMsgData.Builder clearWhRatio() {
         this.copyOnWrite();
         ((ImageMsgData)this.instance).clearWhRatio();
         return this;
      }

      @Override
      public String getThumbUrl() {
         return ((ImageMsgData)this.instance).getThumbUrl();
      }

      @Override
      public ByteString getThumbUrlBytes() {
         return ((ImageMsgData)this.instance).getThumbUrlBytes();
      }

      @Override
      public String getUrl() {
         return ((ImageMsgData)this.instance).getUrl();
      }

      @Override
      public ByteString getUrlBytes() {
         return ((ImageMsgData)this.instance).getUrlBytes();
      }

      @Override
      public float getWhRatio() {
         return ((ImageMsgData)this.instance).getWhRatio();
      }

      public ImageMsgData.Builder setThumbUrl(String value) {
         this.copyOnWrite();
         ((ImageMsgData)this.instance).setThumbUrl(value);
         return this;
      }

      /**
       * Takes raw bytes instead of a String; they must be valid UTF-8 or the private setter
       * throws.
       */
      public ImageMsgData.Builder setThumbUrlBytes(ByteString value) {
         this.copyOnWrite();
         ((ImageMsgData)this.instance).setThumbUrlBytes(value);
         return this;
      }

      public ImageMsgData.Builder setUrl(String value) {
         this.copyOnWrite();
         ((ImageMsgData)this.instance).setUrl(value);
         return this;
      }

      public ImageMsgData.Builder setUrlBytes(ByteString value) {
         this.copyOnWrite();
         ((ImageMsgData)this.instance).setUrlBytes(value);
         return this;
      }

      public ImageMsgData.Builder setWhRatio(float value) {
         this.copyOnWrite();
         ((ImageMsgData)this.instance).setWhRatio(value);
         return this;
      }
   }
}
