/*
 * Ret holds a six-field protobuf message (id, retType, time, ec, em, dataType) and implements the
 * lite runtime's hooks for it. Reads go through the getters, and changes go through the nested
 * Builder, which copies its instance before each private setter or clear call. dynamicMethod is
 * the single entry the runtime calls to create instances and builders, merge another message,
 * parse from a stream and supply the shared parser. A field that is zero or empty counts as unset.
 * It is skipped when sizing and writing, and it is reported to the merge visitor as unset.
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

public final class Ret extends GeneratedMessageLite<Ret, Ret.Builder> implements RetOrBuilder {
  /**
   * Shared empty message created in the static block. Every parse, builder and clear starts from
   * it, and it is made immutable so it is never changed.
   */
  private static final Ret DEFAULT_INSTANCE;
  /**
   * Wire field numbers. Each tag read in dynamicMethod is the field number shifted left three bits
   * plus the wire type, so dataType's 6 with wire type 0 gives 48.
   */
  public static final int DATATYPE_FIELD_NUMBER = 6;
  public static final int EC_FIELD_NUMBER = 4;
  public static final int EM_FIELD_NUMBER = 5;
  public static final int ID_FIELD_NUMBER = 1;
  /**
   * Created lazily in GET_PARSER. It is volatile so that the double-checked lock there publishes
   * the fully built parser to other threads.
   */
  private static volatile Parser<Ret> PARSER = null;
  public static final int RETTYPE_FIELD_NUMBER = 2;
  public static final int TIME_FIELD_NUMBER = 3;
  private int dataType_;
  private int ec_;
  private String em_;
  private String id_;
  private int retType_;
  private long time_;

  /**
   * Both strings start as "" rather than null, so the getters, the isEmpty checks and the size
   * computation never see null.
   */
  private Ret() {
    String str = "";
    this.id_ = str;
    this.em_ = str;
  }

  private void clearDataType() {
    this.dataType_ = 0;
  }

  private void clearEc() {
    this.ec_ = 0;
  }

  private void clearEm() {
    // Resets to the default instance's value, which the constructor set to "".
    this.em_ = getDefaultInstance().getEm();
  }

  private void clearId() {
    this.id_ = getDefaultInstance().getId();
  }

  private void clearRetType() {
    this.retType_ = 0;
  }

  private void clearTime() {
    this.time_ = 0;
  }

  public static Ret getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }

  public static Ret parseDelimitedFrom(InputStream in) throws IOException {
    return (Ret) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, in);
  }

  public static Ret parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return (Ret) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Parser<Ret> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setDataType(int value) {
    this.dataType_ = value;
  }

  private void setEc(int value) {
    this.ec_ = value;
  }

  private void setEm(String value) {
    if (value != null) {
      this.em_ = value;
      return;
    }
    // A null argument throws NullPointerException through throw null and leaves the field
    // unchanged.
    throw null;
  }

  private void setEmBytes(ByteString value) {
    // Rejects bytes that are not valid UTF-8 before decoding, so em_ only ever holds text that
    // re-encodes to the same bytes.
    checkByteStringIsUtf8(value);
    this.em_ = value.toStringUtf8();
  }

  private void setId(String value) {
    if (value != null) {
      this.id_ = value;
      return;
    }
    throw null;
  }

  private void setIdBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    this.id_ = value.toStringUtf8();
  }

  private void setRetType(int value) {
    this.retType_ = value;
  }

  private void setTime(long value) {
    this.time_ = value;
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    // Dispatch for the lite runtime's hooks. The runtime gives arg0 and arg1 a different meaning
    // in each case.
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new Ret();
      case IS_INITIALIZED:
        return DEFAULT_INSTANCE;
      case MAKE_IMMUTABLE:
        return null;
      case NEW_BUILDER:
        return new Builder();
      case VISIT:
        // Merge step. Each field is passed with a flag telling whether it is set (non-empty or
        // non-zero) in this and in other, and the visitor returns the value to keep.
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        Ret other = (Ret) arg1;
        this.id_ = visitor.visitString(!this.id_.isEmpty(), this.id_, !other.id_.isEmpty(), other.id_);
        int retType = this.retType_;
        boolean hasRetType = retType != 0;
        int otherRetType = other.retType_;
        this.retType_ = visitor.visitInt(hasRetType, retType, otherRetType != 0, otherRetType);
        long time = this.time_;
        boolean hasTime = time != 0;
        long otherTime = other.time_;
        this.time_ = visitor.visitLong(hasTime, time, otherTime != 0, otherTime);
        int ec = this.ec_;
        boolean hasEc = ec != 0;
        int otherEc = other.ec_;
        this.ec_ = visitor.visitInt(hasEc, ec, otherEc != 0, otherEc);
        this.em_ = visitor.visitString(!this.em_.isEmpty(), this.em_, !other.em_.isEmpty(), other.em_);
        int dataType = this.dataType_;
        boolean hasDataType = dataType != 0;
        int otherDataType = other.dataType_;
        this.dataType_ = visitor.visitInt(hasDataType, dataType, otherDataType != 0, otherDataType);
        return this;
      case MERGE_FROM_STREAM:
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
        boolean done = false;
        // Reads tag by tag until readTag returns 0 at the end of input. Each recognized tag
        // overwrites its field, so a field that appears twice in the input keeps its last value.
        while (!done) {
          try {
            int tag = input.readTag();
            if (tag == 0) {
              done = true;
            } else if (tag == 10) {
              this.id_ = input.readStringRequireUtf8();
            } else if (tag == 16) {
              this.retType_ = input.readInt32();
            } else if (tag == 24) {
              this.time_ = input.readInt64();
            } else if (tag == 32) {
              this.ec_ = input.readInt32();
            } else if (tag == 42) {
              this.em_ = input.readStringRequireUtf8();
            } else if (tag == 48) {
              this.dataType_ = input.readInt32();
            } else if (!input.skipField(tag)) {
              done = true;
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e);
          } catch (IOException e) {
            // A plain I/O failure is wrapped as a parse exception inside an unchecked exception,
            // because dynamicMethod declares no checked exceptions.
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
          } catch (Throwable throwable) {
            throw throwable;
          }
        }
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        // Double-checked lock. The unlocked check avoids synchronizing once the parser exists, and
        // the locked recheck keeps two threads from each building one.
        if (PARSER == null) {
          synchronized (Ret.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<Ret>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      default:
        throw new UnsupportedOperationException();
    }
  }

  @Override
  public int getDataType() {
    return this.dataType_;
  }

  @Override
  public int getEc() {
    return this.ec_;
  }

  @Override
  public String getEm() {
    return this.em_;
  }

  @Override
  public ByteString getEmBytes() {
    return ByteString.copyFromUtf8(this.em_);
  }

  @Override
  public String getId() {
    return this.id_;
  }

  @Override
  public ByteString getIdBytes() {
    return ByteString.copyFromUtf8(this.id_);
  }

  @Override
  public int getRetType() {
    return this.retType_;
  }

  @Override
  public int getSerializedSize() {
    // A value of -1 means the size is not yet computed. Otherwise the cached total is returned
    // without walking the fields again.
    int size = this.memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    // Each set field costs its tag size plus its value size. For example, id "ab" and retType 1
    // give (1+1+2) + (1+1) = 6 bytes. A negative int32 takes ten value bytes because it is
    // sign-extended to 64 bits.
    int total = 0;
    if (!this.id_.isEmpty()) {
      total = 0 + CodedOutputStream.computeStringSize(1, getId());
    }
    int retType = this.retType_;
    if (retType != 0) {
      total += CodedOutputStream.computeInt32Size(2, retType);
    }
    long time = this.time_;
    if (time != 0) {
      total += CodedOutputStream.computeInt64Size(3, time);
    }
    int ec = this.ec_;
    if (ec != 0) {
      total += CodedOutputStream.computeInt32Size(4, ec);
    }
    if (!this.em_.isEmpty()) {
      total += CodedOutputStream.computeStringSize(5, getEm());
    }
    int dataType = this.dataType_;
    if (dataType != 0) {
      total += CodedOutputStream.computeInt32Size(6, dataType);
    }
    this.memoizedSerializedSize = total;
    return total;
  }

  @Override
  public long getTime() {
    return this.time_;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Fields are written in field-number order under the same skip rules as getSerializedSize, so
    // the bytes written match the size it reports.
    if (!this.id_.isEmpty()) {
      output.writeString(1, getId());
    }
    int retType = this.retType_;
    if (retType != 0) {
      output.writeInt32(2, retType);
    }
    long time = this.time_;
    if (time != 0) {
      output.writeInt64(3, time);
    }
    int ec = this.ec_;
    if (ec != 0) {
      output.writeInt32(4, ec);
    }
    if (!this.em_.isEmpty()) {
      output.writeString(5, getEm());
    }
    int dataType = this.dataType_;
    if (dataType != 0) {
      output.writeInt32(6, dataType);
    }
  }

  /**
   * Mutable front end for Ret. Getters read the wrapped instance. Each setter or clear first calls
   * copyOnWrite, which copies the instance before changing it, so a message already built from
   * this builder stays as it was.
   */
  public static final class Builder extends GeneratedMessageLite.Builder<Ret, Ret.Builder> implements RetOrBuilder {
    @Override
    public int getDataType() {
      return ((Ret) this.instance).getDataType();
    }

    @Override
    public int getEc() {
      return ((Ret) this.instance).getEc();
    }

    @Override
    public String getEm() {
      return ((Ret) this.instance).getEm();
    }

    @Override
    public ByteString getEmBytes() {
      return ((Ret) this.instance).getEmBytes();
    }

    @Override
    public String getId() {
      return ((Ret) this.instance).getId();
    }

    @Override
    public ByteString getIdBytes() {
      return ((Ret) this.instance).getIdBytes();
    }

    @Override
    public int getRetType() {
      return ((Ret) this.instance).getRetType();
    }

    @Override
    public long getTime() {
      return ((Ret) this.instance).getTime();
    }

    public Builder setId(String value) {
      copyOnWrite();
      ((Ret) this.instance).setId(value);
      return this;
    }

    public Builder setIdBytes(ByteString value) {
      copyOnWrite();
      ((Ret) this.instance).setIdBytes(value);
      return this;
    }

    public Builder setRetType(int value) {
      copyOnWrite();
      ((Ret) this.instance).setRetType(value);
      return this;
    }

    public Builder setTime(long value) {
      copyOnWrite();
      ((Ret) this.instance).setTime(value);
      return this;
    }

    public Builder setEc(int value) {
      copyOnWrite();
      ((Ret) this.instance).setEc(value);
      return this;
    }

    public Builder setEm(String value) {
      copyOnWrite();
      ((Ret) this.instance).setEm(value);
      return this;
    }

    public Builder setEmBytes(ByteString value) {
      copyOnWrite();
      ((Ret) this.instance).setEmBytes(value);
      return this;
    }

    public Builder setDataType(int value) {
      copyOnWrite();
      ((Ret) this.instance).setDataType(value);
      return this;
    }

    public Builder clearId() {
      copyOnWrite();
      ((Ret) this.instance).clearId();
      return this;
    }

    public Builder clearRetType() {
      copyOnWrite();
      ((Ret) this.instance).clearRetType();
      return this;
    }

    public Builder clearTime() {
      copyOnWrite();
      ((Ret) this.instance).clearTime();
      return this;
    }

    public Builder clearEc() {
      copyOnWrite();
      ((Ret) this.instance).clearEc();
      return this;
    }

    public Builder clearEm() {
      copyOnWrite();
      ((Ret) this.instance).clearEm();
      return this;
    }

    public Builder clearDataType() {
      copyOnWrite();
      ((Ret) this.instance).clearDataType();
      return this;
    }

    private Builder() {
      super(Ret.DEFAULT_INSTANCE);
    }
  }

  static {
    // Made immutable at class load so it can be shared as the starting point for parsing and
    // building.
    Ret defaultInstance = new Ret();
    DEFAULT_INSTANCE = defaultInstance;
    defaultInstance.makeImmutable();
  }

  public static Builder newBuilder(Ret prototype) {
    // Merging copies the fields that prototype has set onto an empty builder. Starting from the
    // defaults, this yields a builder holding the same values as prototype.
    return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
  }

  /**
   * Reads a varint length prefix and then exactly that many bytes as one message, so several
   * messages can follow each other on one stream.
   */
  public static Ret parseDelimitedFrom(InputStream in, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (Ret) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, in, extensionRegistry);
  }

  public static Ret parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (Ret) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Ret parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (Ret) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Ret parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (Ret) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Ret parseFrom(InputStream input) throws IOException {
    return (Ret) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static Ret parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (Ret) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Ret parseFrom(CodedInputStream input) throws IOException {
    return (Ret) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static Ret parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (Ret) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
}
