/*
 * Holds a protocol-buffer message with one repeated UTF-8 string field, field 1, and reads and
 * writes it in the protobuf binary format through the lite runtime. A frozen default instance is
 * the prototype for parsing, for new builders and for the parser singleton. Each parseFrom
 * overload hands that default to GeneratedMessageLite, which calls back into dynamicMethod to
 * create an instance, fill it from the stream and freeze it. The private mutators change
 * indicators_ in place. The nested Builder reaches them only after copyOnWrite, so messages it has
 * already built stay unchanged.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class IndicatorFilter extends GeneratedMessageLite implements IndicatorFilterOrBuilder {
    private static final IndicatorFilter DEFAULT_INSTANCE;
    public static final int INDICATORS_FIELD_NUMBER = 1;
    private static volatile Parser PARSER = null;
    /**
     * Starts as the shared empty immutable list. Every mutator, and the parse loop, swaps in a
     * modifiable copy before the first write.
     */
    private Internal.ProtobufList indicators_ = GeneratedMessageLite.emptyProtobufList();

    private IndicatorFilter() {
    }

    /**
     * Appends the iterable's elements to the end of the list through AbstractMessageLite.addAll,
     * once the list is known to be modifiable.
     */
    private void addAllIndicators(Iterable<String> iterable) {
        ensureIndicatorsIsMutable();
        AbstractMessageLite.addAll((Iterable) iterable, (List) this.indicators_);
    }

    private void addIndicators(String str) {
        Objects.requireNonNull(str);
        ensureIndicatorsIsMutable();
        this.indicators_.add(str);
    }

    /**
     * Rejects bytes that are not valid UTF-8 before touching the list, so a failed call leaves
     * indicators_ unchanged. The bytes are stored decoded as a String, the same form the parser
     * stores.
     */
    private void addIndicatorsBytes(ByteString byteString) {
        Objects.requireNonNull(byteString);
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        ensureIndicatorsIsMutable();
        this.indicators_.add(byteString.toStringUtf8());
    }

    /**
     * Replaces the list rather than emptying it, because the current list may be immutable or
     * shared with another message.
     */
    private void clearIndicators() {
        this.indicators_ = GeneratedMessageLite.emptyProtobufList();
    }

    /**
     * Copy on first write: a frozen list or the shared empty list is replaced by a modifiable copy
     * with the same elements. A list that is already modifiable is kept, so repeated adds do not
     * copy again.
     */
    private void ensureIndicatorsIsMutable() {
        Internal.ProtobufList indicators = this.indicators_;
        if (!indicators.isModifiable()) {
            this.indicators_ = GeneratedMessageLite.mutableCopy(indicators);
        }
    }

    public static IndicatorFilter getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Builders start from the frozen default, so a fresh builder holds no indicators.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static IndicatorFilter parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (IndicatorFilter) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IndicatorFilter parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (IndicatorFilter) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Replaces the element at index i. An index outside 0 to count minus one makes the list throw.
     */
    private void setIndicators(int i, String str) {
        Objects.requireNonNull(str);
        ensureIndicatorsIsMutable();
        this.indicators_.set(i, str);
    }

    // Dispatches on the ordinal of the requested operation.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            // Returns the default instance as a non-null result.
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                // Merge: the visitor decides how this list and the other message's list combine,
                // and its result replaces indicators_.
                this.indicators_ = ((GeneratedMessageLite.Visitor) obj).visitList(this.indicators_, ((IndicatorFilter) obj2).indicators_);
                return this;
            case 2:
                CodedInputStream codedInputStream = (CodedInputStream) obj;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                boolean done = false;
                while (!done) {
                    try {
                        // Each tag packs field number times eight plus wire type. Tag 10 is field
                        // 1 with wire type 2, a length-delimited string.
                        int tag = codedInputStream.readTag();
                        // A tag of 0 means the input is exhausted, which ends the loop.
                        if (tag != 0) {
                            if (tag == 10) {
                                String value = codedInputStream.readStringRequireUtf8();
                                // Values are appended, so a field 1 that appears several times
                                // yields several elements in arrival order.
                                if (!this.indicators_.isModifiable()) {
                                    Internal.ProtobufList indicators = this.indicators_;
                                    this.indicators_ = GeneratedMessageLite.mutableCopy(indicators);
                                }
                                this.indicators_.add(value);
                                continue;
                            }
                            // Unknown fields are skipped, so data carrying extra fields still
                            // parses. skipField returns false on an end-group tag, which stops the
                            // loop.
                            if (codedInputStream.skipField(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                // The parsed values live in this instance, and the break falls through to the
                // shared return of the default.
                break;
            case 3:
                // Freeze the repeated field.
                this.indicators_.makeImmutable();
                return null;
            case 4:
                // Fresh empty message and fresh builder for the library to fill.
                return new IndicatorFilter();
            case 5:
                return new Builder();
            case 6:
                // Returns the default instance through the shared return at the end.
                break;
            case 7:
                // Double-checked lazy creation. PARSER is volatile, so a thread that sees it
                // non-null also sees it fully built.
                if (PARSER == null) {
                    synchronized (IndicatorFilter.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
    public String getIndicators(int i) {
        return (String) this.indicators_.get(i);
    }

    @Override
    public ByteString getIndicatorsBytes(int i) {
        // Builds a new ByteString from the stored String on each call, so the UTF-8 encoding is
        // paid for every time.
        return ByteString.copyFromUtf8((String) this.indicators_.get(i));
    }

    @Override
    public int getIndicatorsCount() {
        return this.indicators_.size();
    }

    @Override
    public List<String> getIndicatorsList() {
        // Returns the internal list itself, not a copy.
        return this.indicators_;
    }

    @Override
    public int getSerializedSize() {
        // A value of -1 marks a size not yet computed. After the first call the cached value is
        // returned.
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int dataSize = 0;
        // Sums the length prefix plus the UTF-8 byte length of each element.
        for (int index = 0; index < this.indicators_.size(); index++) {
            dataSize += CodedOutputStream.computeStringSizeNoTag((String) this.indicators_.get(index));
        }
        // Adds one byte per element for the tag, since field 1 with wire type 2 encodes as the
        // single byte 10. For ["ab"], the element costs 1 length byte plus 2 data bytes, which is
        // 3, plus 1 tag byte, giving 4.
        int size = getIndicatorsList().size() + dataSize;
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Writes the elements in list order, each as its own field-1 record. The parser appends
        // them back in that same order.
        for (int i = 0; i < this.indicators_.size(); i++) {
            codedOutputStream.writeString(1, (String) this.indicators_.get(i));
        }
    }

    public static Builder newBuilder(IndicatorFilter indicatorFilter) {
        // Starts a builder from the default and merges in the given message's fields, giving a
        // builder preloaded with its indicators.
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(indicatorFilter);
    }

    /**
     * Each overload hands a different input source to the library, with the default instance as
     * the prototype. The ExtensionRegistryLite variants pass the registry on to the parse.
     */
    public static IndicatorFilter parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (IndicatorFilter) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static IndicatorFilter parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (IndicatorFilter) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static IndicatorFilter parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return (IndicatorFilter) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static IndicatorFilter parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (IndicatorFilter) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static IndicatorFilter parseFrom(InputStream inputStream) throws IOException {
        return (IndicatorFilter) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IndicatorFilter parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (IndicatorFilter) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static IndicatorFilter parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (IndicatorFilter) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static IndicatorFilter parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (IndicatorFilter) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    static {
        // Built once at class load and frozen, so every builder and parser can share the default.
        // Freezing also freezes its empty list.
        IndicatorFilter indicatorFilter = new IndicatorFilter();
        DEFAULT_INSTANCE = indicatorFilter;
        indicatorFilter.makeImmutable();
    }

    /**
     * Mutable front for building a message. Each setter calls copyOnWrite so the wrapped instance
     * is private to this builder, then delegates to the message's private mutator and returns this
     * for chaining.
     */
    public static final class Builder extends GeneratedMessageLite.Builder implements IndicatorFilterOrBuilder {
        public Builder addAllIndicators(Iterable<String> iterable) {
            copyOnWrite();
            ((IndicatorFilter) this.instance).addAllIndicators(iterable);
            return this;
        }

        public Builder addIndicators(String str) {
            copyOnWrite();
            ((IndicatorFilter) this.instance).addIndicators(str);
            return this;
        }

        public Builder addIndicatorsBytes(ByteString byteString) {
            copyOnWrite();
            ((IndicatorFilter) this.instance).addIndicatorsBytes(byteString);
            return this;
        }

        public Builder clearIndicators() {
            copyOnWrite();
            ((IndicatorFilter) this.instance).clearIndicators();
            return this;
        }

        @Override
        public String getIndicators(int i) {
            return ((IndicatorFilter) this.instance).getIndicators(i);
        }

        @Override
        public ByteString getIndicatorsBytes(int i) {
            return ((IndicatorFilter) this.instance).getIndicatorsBytes(i);
        }

        @Override
        public int getIndicatorsCount() {
            return ((IndicatorFilter) this.instance).getIndicatorsCount();
        }

        @Override
        public List<String> getIndicatorsList() {
            // Wrapped read-only, so callers cannot change the builder's list without going through
            // copyOnWrite.
            return Collections.unmodifiableList(((IndicatorFilter) this.instance).getIndicatorsList());
        }

        public Builder setIndicators(int i, String str) {
            copyOnWrite();
            ((IndicatorFilter) this.instance).setIndicators(i, str);
            return this;
        }

        private Builder() {
            // The builder wraps the default instance until the first write copies it.
            super(IndicatorFilter.DEFAULT_INSTANCE);
        }
    }
}
