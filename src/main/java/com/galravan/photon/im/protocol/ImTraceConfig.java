/*
 * Holds a protobuf-lite message with a boolean enable flag (field 1) and an int report interval
 * (field 2), and converts it to and from the wire format. Callers change values only through the
 * nested Builder, whose setters copy the instance before calling the private mutators. The static
 * parse overloads hand DEFAULT_INSTANCE to the library, which calls back into dynamicMethod to
 * create instances, merge, read fields and get the shared parser. A field equal to false or 0
 * counts as absent, so it is neither written nor counted in the size.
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

public final class ImTraceConfig extends GeneratedMessageLite<ImTraceConfig, ImTraceConfig.Builder> implements ImTraceConfigOrBuilder {
   /**
    * Field numbers are the first argument to the write and size calls, and they fix the parse tags
    * as number << 3 | wire type, so field 1 as a varint is tag 8 and field 2 is tag 16.
    */
   public static final int ENABLE_FIELD_NUMBER = 1;
   public static final int REPORTINTERVAL_FIELD_NUMBER = 2;
   /**
    * Shared empty instance behind getDefaultInstance, newBuilder and every static parse call; the
    * static block freezes it when the class initializes, before any of those can use it.
    */
   private static final ImTraceConfig DEFAULT_INSTANCE = new ImTraceConfig();
   /**
    * Built lazily by dynamicMethod on first request; volatile so the double-checked lock there
    * hands other threads a fully built parser.
    */
   private static volatile Parser<ImTraceConfig> PARSER;
   private boolean enable_;
   private int reportInterval_;

   static {
      DEFAULT_INSTANCE.makeImmutable();
   }

   private ImTraceConfig() {
   }

   /**
    * The private mutators like this one are reached only through Builder, which calls copyOnWrite
    * first.
    */
   private void clearEnable() {
      this.enable_ = false;
   }

   private void clearReportInterval() {
      this.reportInterval_ = 0;
   }

   public static ImTraceConfig getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static ImTraceConfig.Builder newBuilder() {
      // toBuilder on the default instance gives a fresh Builder with every field at its default.
      return (ImTraceConfig.Builder)DEFAULT_INSTANCE.toBuilder();
   }

   public static ImTraceConfig parseDelimitedFrom(InputStream stream) throws IOException {
      // Reads a varint length prefix and then that many bytes, so several messages can follow one
      // another in one stream.
      return (ImTraceConfig)parseDelimitedFrom(DEFAULT_INSTANCE, stream);
   }

   public static ImTraceConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (ImTraceConfig)parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Parser<ImTraceConfig> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setEnable(boolean value) {
      this.enable_ = value;
   }

   private void setReportInterval(int value) {
      this.reportInterval_ = value;
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      // Dispatches on the ordinal of the library's operation enum: 0 returns the default instance,
      // 1 merges, 2 parses, 4 and 5 create an empty message or builder, 7 returns the parser, 3
      // returns null, 6 falls through to the final return of DEFAULT_INSTANCE, and any other
      // ordinal throws.
      switch (method.ordinal()) {
      case 0:
         return DEFAULT_INSTANCE;
      case 1: {
         // Merges the fields of another instance through the visitor.
         GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
         ImTraceConfig other = (ImTraceConfig)arg1;
         boolean enable = this.enable_;
         boolean otherEnable = other.enable_;
         // The field's own value doubles as its presence flag, so the visitor treats false in
         // other as unset and it never clears a true here; this false with other true gives true.
         this.enable_ = visitor.visitBoolean(enable, enable, otherEnable, otherEnable);
         int reportInterval = this.reportInterval_;
         boolean hasReportInterval = reportInterval != 0;
         int otherReportInterval = other.reportInterval_;
         // Likewise an interval of 0 counts as unset: merging other's 0 keeps this value, while
         // other's 30 replaces it.
         this.reportInterval_ = visitor.visitInt(hasReportInterval, reportInterval, otherReportInterval != 0, otherReportInterval);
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
               // A tag of 0 ends the loop. So does any other tag unless input.skipField(tag) returns true.
               if (tag != 0) {
                  if (tag == 8) {
                     this.enable_ = input.readBool();
                     continue;
                  }
                  if (tag == 16) {
                     // readInt32 keeps the low 32 bits of the varint, so a negative interval
                     // written as a ten-byte varint reads back with its sign.
                     this.reportInterval_ = input.readInt32();
                     continue;
                  }
                  if (input.skipField(tag)) {
                     continue;
                  }
               }
               done = true;
            } catch (InvalidProtocolBufferException e) {
               // Both failures leave the loop as unchecked exceptions; an IOException is first
               // turned into an InvalidProtocolBufferException with the same message.
               throw new RuntimeException(e);
            } catch (IOException e) {
               throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
            }
         }
         break;
      }
      case 3:
         return null;
      case 4:
         return new ImTraceConfig();
      case 5:
         return new ImTraceConfig.Builder();
      case 6:
         break;
      case 7:
         // The unlocked test skips the monitor once the parser exists; the locked test stops two
         // racing threads from each building one.
         if (PARSER == null) {
            synchronized (ImTraceConfig.class) {
               if (PARSER == null) {
                  PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<ImTraceConfig>(DEFAULT_INSTANCE);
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
   public boolean getEnable() {
      return this.enable_;
   }

   @Override
   public int getReportInterval() {
      return this.reportInterval_;
   }

   @Override
   public int getSerializedSize() {
      // -1 marks a size not yet computed; the first call stores its result in
      // memoizedSerializedSize and later calls return it directly.
      int memoizedSize = this.memoizedSerializedSize;
      if (memoizedSize != -1) {
         return memoizedSize;
      }

      int size;
      // Example: enable true and reportInterval 300 give 2 bytes for field 1 (one tag byte, one
      // value byte) plus 3 for field 2 (one tag byte, two varint bytes), 5 in total; all defaults
      // give 0.
      if (this.enable_) {
         size = CodedOutputStream.computeBoolSize(1, true);
      } else {
         size = 0;
      }

      int reportInterval = this.reportInterval_;
      if (reportInterval != 0) {
         // A negative interval costs ten value bytes, because int32 values are sign-extended to 64
         // bits on the wire.
         size += CodedOutputStream.computeInt32Size(2, reportInterval);
      }

      this.memoizedSerializedSize = size;
      return size;
   }

   @Override
   public void writeTo(CodedOutputStream output) throws IOException {
      // Writes in field-number order and skips the same default values that getSerializedSize
      // leaves out, so the bytes written match the size computed there.
      boolean enable = this.enable_;
      if (enable) {
         output.writeBool(1, enable);
      }

      int reportInterval = this.reportInterval_;
      if (reportInterval != 0) {
         output.writeInt32(2, reportInterval);
      }

   }

   public static ImTraceConfig.Builder newBuilder(ImTraceConfig prototype) {
      // Copies prototype's values into a fresh builder through the merge branch of dynamicMethod.
      return (ImTraceConfig.Builder)((ImTraceConfig.Builder)DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
   }

   public static ImTraceConfig parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ImTraceConfig)parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
   }

   public static ImTraceConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ImTraceConfig)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static ImTraceConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (ImTraceConfig)parseFrom(DEFAULT_INSTANCE, data);
   }

   public static ImTraceConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ImTraceConfig)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static ImTraceConfig parseFrom(InputStream stream) throws IOException {
      return (ImTraceConfig)parseFrom(DEFAULT_INSTANCE, stream);
   }

   public static ImTraceConfig parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ImTraceConfig)parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
   }

   public static ImTraceConfig parseFrom(CodedInputStream input) throws IOException {
      return (ImTraceConfig)parseFrom(DEFAULT_INSTANCE, input);
   }

   public static ImTraceConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ImTraceConfig)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   /**
    * Edits its own copy of the message: each setter and clearer calls copyOnWrite before the
    * private mutator, so the instance it started from, at first DEFAULT_INSTANCE, stays unchanged,
    * and each returns this for chaining.
    */
   public static final class Builder extends GeneratedMessageLite.Builder<ImTraceConfig, ImTraceConfig.Builder> implements ImTraceConfigOrBuilder {
      private Builder() {
         super(ImTraceConfig.DEFAULT_INSTANCE);
      }

      public ImTraceConfig.Builder clearEnable() {
         this.copyOnWrite();
         ((ImTraceConfig)this.instance).clearEnable();
         return this;
      }

      public ImTraceConfig.Builder clearReportInterval() {
         this.copyOnWrite();
         ((ImTraceConfig)this.instance).clearReportInterval();
         return this;
      }

      @Override
      public boolean getEnable() {
         // Reads the builder's current instance, so it reflects every change made so far.
         return ((ImTraceConfig)this.instance).getEnable();
      }

      @Override
      public int getReportInterval() {
         return ((ImTraceConfig)this.instance).getReportInterval();
      }

      public ImTraceConfig.Builder setEnable(boolean value) {
         this.copyOnWrite();
         ((ImTraceConfig)this.instance).setEnable(value);
         return this;
      }

      public ImTraceConfig.Builder setReportInterval(int value) {
         this.copyOnWrite();
         ((ImTraceConfig)this.instance).setReportInterval(value);
         return this;
      }
   }
}
