/*
 * Holds one message with a string id, an optional nested RawMsgData, a 64-bit time, two strings fr
 * and to, and two string-to-string maps extra and interExtra, and reads and writes it in protobuf
 * wire format. Built instances are not edited in place; changes go through the nested Builder,
 * which calls copyOnWrite and then the private setters and clear methods on its working instance.
 * Parsing enters through the static parseFrom and parseDelimitedFrom overloads, which hand the
 * shared default instance to the protobuf-lite runtime, and that runtime calls dynamicMethod to
 * create a blank instance and fill it from the stream. getSerializedSize and writeTo both skip
 * fields holding their default value and emit fields in ascending field-number order.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;
import com.google.protobuf.MapEntryLite;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * The runtime reaches the per-type operations of this message through dynamicMethod; all setters
 * on the message itself are private and are driven by a Builder.
 */
public final class CustomMsg extends GeneratedMessageLite
        implements CustomMsgOrBuilder {
    /**
     * Wire field numbers; each is shifted left by three and combined with the wire type to form
     * the tags matched in MERGE_FROM_STREAM, for example id 1 with length-delimited type 2 gives
     * tag 10.
     */
    public static final int DATA_FIELD_NUMBER = 2;
    /**
     * The two maps use numbers 100 and 101, so their tags, 802 and 810, are at least 128 and need
     * two varint bytes on the wire, unlike the single-byte tags of fields 1 to 5.
     */
    public static final int EXTRA_FIELD_NUMBER = 100;
    public static final int FR_FIELD_NUMBER = 4;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int INTEREXTRA_FIELD_NUMBER = 101;
    public static final int TIME_FIELD_NUMBER = 3;
    public static final int TO_FIELD_NUMBER = 5;
    /**
     * Shared prototype with every field at its default; the parsers, newBuilder and the Builder
     * constructor start from it, and the clear methods read default values back from it.
     */
    private static final CustomMsg DEFAULT_INSTANCE;
    /**
     * Volatile so the double-checked locking in GET_PARSER sees a fully built parser without
     * taking the lock.
     */
    private static volatile Parser PARSER;
    /**
     * Only read and or-ed together during a merge visit; nothing else in this class sets it.
     */
    private int bitField0_;
    /**
     * Null means the nested message is absent; hasData tests exactly this and getData substitutes
     * RawMsgData's default instance for it.
     */
    private RawMsgData data_;
    /**
     * Both maps start as the shared empty, immutable MapFieldLite; every write path first swaps in
     * a mutable copy, so that shared empty map is never written into.
     */
    private MapFieldLite extra_ = MapFieldLite.emptyMapField();
    private MapFieldLite interExtra_ = MapFieldLite.emptyMapField();
    /**
     * Empty strings and a zero time count as unset: they are not serialized, and the merge visitor
     * does not copy them over a set value.
     */
    private String fr_ = "";
    private String to_ = "";
    private long time_;
    private String id_ = "";


    static {
        CustomMsg customMsg;
        customMsg = new CustomMsg();
        DEFAULT_INSTANCE = customMsg;
        customMsg.makeImmutable();
    }

    /**
     * Private so instances come only from the prototype, the runtime's NEW_MUTABLE_INSTANCE
     * request, or a Builder.
     */
    private CustomMsg() {
    }


    /**
     * Resetting to null rather than to RawMsgData's default instance makes hasData return false
     * again.
     */
    private void clearData() {
        this.data_ = null;
    }


    /**
     * Takes the empty default from the prototype, so a cleared field equals the field initializer
     * and is skipped on serialization.
     */
    private void clearFr() {
        this.fr_ = getDefaultInstance().getFr();
    }

    private void clearId() {
        this.id_ = getDefaultInstance().getId();
    }

    private void clearTime() {
        this.time_ = 0L;
    }

    private void clearTo() {
        this.to_ = getDefaultInstance().getTo();
    }

    public static CustomMsg getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The returned map is writable; only the Builder calls these accessors, after its copyOnWrite.
     */
    private Map<String, String> getMutableExtraMap() {
        return internalGetMutableExtra();
    }

    private Map<String, String> getMutableInterExtraMap() {
        return internalGetMutableInterExtra();
    }

    /**
     * Returns the current backing map without copying; public readers wrap it in an unmodifiable
     * view.
     */
    private MapFieldLite internalGetExtra() {
        return this.extra_;
    }

    private MapFieldLite internalGetInterExtra() {
        return this.interExtra_;
    }

    /**
     * Copy-on-write: a map that is still immutable, whether the shared empty one or one frozen by
     * MAKE_IMMUTABLE, is replaced by a mutable copy before being returned. Example: a fresh
     * builder's first putExtra finds the empty immutable map, copies it, then inserts into the
     * copy.
     */
    private MapFieldLite internalGetMutableExtra() {
        MapFieldLite extra;
        if (!this.extra_.isMutable()) {
            extra = this.extra_;
            this.extra_ = extra.mutableCopy();
        }
        return this.extra_;
    }

    /**
     * Same copy-on-write step as internalGetMutableExtra, for the interExtra map.
     */
    private MapFieldLite internalGetMutableInterExtra() {
        MapFieldLite interExtra;
        if (!this.interExtra_.isMutable()) {
            interExtra = this.interExtra_;
            this.interExtra_ = interExtra.mutableCopy();
        }
        return this.interExtra_;
    }

    /**
     * Merges field by field only when a non-default nested message is already present; otherwise
     * the argument simply replaces data_. Example: with data_ null, mergeData(x) stores x itself;
     * with data_ set, fields set in x overwrite those in data_ and the rest are kept, via a
     * RawMsgData builder and buildPartial.
     */
    private void mergeData(RawMsgData rawMsgData) {
        RawMsgData current = this.data_;
        if (current != null && current != RawMsgData.getDefaultInstance()) {
            this.data_ = (RawMsgData) ((RawMsgData.Builder) RawMsgData.newBuilder(this.data_).mergeFrom(rawMsgData))
                    .buildPartial();
            return;
        }
        this.data_ = rawMsgData;
    }

    /**
     * Starts an empty builder from the prototype.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes as one message, so several
     * messages can follow each other on one stream.
     */
    public static CustomMsg parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (CustomMsg) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static CustomMsg parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
        return (CustomMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * rawMsgData.getClass() is a null check: a null argument throws NullPointerException before
     * anything is stored.
     */
    private void setData(RawMsgData rawMsgData) {
        rawMsgData.getClass();
        this.data_ = rawMsgData;
    }

    private void setFr(String value) {
        value.getClass();
        this.fr_ = value;
    }

    /**
     * checkByteStringIsUtf8 throws IllegalArgumentException for bytes that are not valid UTF-8,
     * before fr_ changes; valid bytes are decoded into the String kept in fr_.
     */
    private void setFrBytes(ByteString bytes) {
        checkByteStringIsUtf8(bytes);
        this.fr_ = bytes.toStringUtf8();
    }

    private void setId(String value) {
        value.getClass();
        this.id_ = value;
    }

    private void setIdBytes(ByteString bytes) {
        checkByteStringIsUtf8(bytes);
        this.id_ = bytes.toStringUtf8();
    }

    /**
     * Zero is stored but counts as unset, so it is not serialized and does not replace another
     * value in a merge.
     */
    private void setTime(long time) {
        this.time_ = time;
    }

    private void setTo(String value) {
        value.getClass();
        this.to_ = value;
    }

    private void setToBytes(ByteString bytes) {
        checkByteStringIsUtf8(bytes);
        this.to_ = bytes.toStringUtf8();
    }


    /**
     * A null key throws NullPointerException; the lookup runs on the current map without copying
     * it.
     */
    @Override
    public boolean containsExtra(String key) {
        key.getClass();
        return internalGetExtra().containsKey(key);
    }


    @Override
    public boolean containsInterExtra(String key) {
        key.getClass();
        return internalGetInterExtra().containsKey(key);
    }


    /**
     * Single entry point through which the protobuf-lite runtime asks for per-type operations;
     * method selects the action, and arg0 and arg1 carry its inputs, such as the stream and
     * extension registry when parsing or the visitor and other message when merging.
     */
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            // Returns a blank instance for the runtime to fill, for example when parsing or when a
            // builder copies on write.
            case NEW_MUTABLE_INSTANCE:
                return new CustomMsg();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            // Freezes both maps so later writes must go through the internalGetMutable methods,
            // which copy them; strings and the time need no freezing because only private setters
            // change them.
            case MAKE_IMMUTABLE:
                this.extra_.makeImmutable();
                this.interExtra_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            // Combines this message with other field by field through the visitor; has-flags come
            // from non-default values, so with the merge visitor an empty or zero field in other
            // leaves this one unchanged. Example: this.fr_ "a" with other.fr_ "" keeps "a", while
            // other.fr_ "b" gives "b".
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                CustomMsg other = (CustomMsg) arg1;
                boolean thisHasId = !this.id_.isEmpty();
                String id = this.id_;
                boolean otherHasId = !other.id_.isEmpty();
                this.id_ = visitor.visitString(thisHasId, id, otherHasId, other.id_);
                // With the merge visitor a null on either side keeps the other message, and two
                // present messages are merged.
                this.data_ = (RawMsgData) visitor.visitMessage(this.data_, other.data_);
                long time = this.time_;
                boolean thisHasTime = time != 0L;
                long otherTime = other.time_;
                this.time_ = visitor.visitLong(thisHasTime, time, otherTime != 0L, otherTime);
                boolean thisHasFr = !this.fr_.isEmpty();
                String fr = this.fr_;
                boolean otherHasFr = !other.fr_.isEmpty();
                this.fr_ = visitor.visitString(thisHasFr, fr, otherHasFr, other.fr_);
                boolean thisHasTo = !this.to_.isEmpty();
                String to = this.to_;
                boolean otherHasTo = !other.to_.isEmpty();
                this.to_ = visitor.visitString(thisHasTo, to, otherHasTo, other.to_);
                // With the merge visitor, entries of other are added to this map, copied first if
                // it is immutable, and replace entries with equal keys.
                this.extra_ = visitor.visitMap(this.extra_, other.internalGetExtra());
                this.interExtra_ = visitor.visitMap(this.interExtra_, other.internalGetInterExtra());
                // Presence bits are or-ed only when merging, not for other visitors.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            }
            // Reads tags until the end of input (tag 0) or an end-group tag for which skipField
            // returns false. Each known tag is field number times eight plus wire type, for
            // example 24 is field 3, time, as a varint, and 42 is field 5, to, as a
            // length-delimited string. For strings and time a repeated field keeps its last value,
            // while a repeated field 2 is merged into the earlier one.
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // readStringRequireUtf8 throws InvalidProtocolBufferException when the
                            // bytes are not valid UTF-8.
                            this.id_ = input.readStringRequireUtf8();
                        } else if (tag == 18) {
                            // If an earlier occurrence of field 2 already filled data_, its
                            // builder is taken first so the new occurrence is merged into it
                            // instead of replacing it.
                            GeneratedMessageLite.Builder subBuilder;
                            if (this.data_ != null) {
                                subBuilder = (RawMsgData.Builder) this.data_.toBuilder();
                            } else {
                                subBuilder = null;
                            }
                            RawMsgData rawMsgData = (RawMsgData) input.readMessage(RawMsgData.parser(), extensionRegistry);
                            this.data_ = rawMsgData;
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(rawMsgData);
                                this.data_ = (RawMsgData) subBuilder.buildPartial();
                            }
                        } else if (tag == 24) {
                            this.time_ = input.readInt64();
                        } else if (tag == 34) {
                            this.fr_ = input.readStringRequireUtf8();
                        } else if (tag == 42) {
                            this.to_ = input.readStringRequireUtf8();
                        } else if (tag == 802) {
                            // Each tag 802 carries one key/value entry; the map is made mutable
                            // first and parseInto puts the entry, so a later entry with the same
                            // key overwrites an earlier one.
                            MapFieldLite extra = this.extra_;
                            if (!extra.isMutable()) {
                                this.extra_ = extra.mutableCopy();
                            }
                            ExtraDefaultEntryHolder.defaultEntry.parseInto(this.extra_, input, extensionRegistry);
                        } else if (tag == 810) {
                            MapFieldLite interExtra = this.interExtra_;
                            if (!interExtra.isMutable()) {
                                this.interExtra_ = interExtra.mutableCopy();
                            }
                            InterExtraDefaultEntryHolder.defaultEntry.parseInto(this.interExtra_, input, extensionRegistry);
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                break;
            }
            case GET_DEFAULT_INSTANCE:
                break;
            // Double-checked locking: the volatile read lets the common path skip the lock, and
            // the second check inside the lock keeps two racing threads from creating two parsers.
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (CustomMsg.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // GET_DEFAULT_INSTANCE and a finished stream merge both break out of the switch and return
        // the prototype.
        return DEFAULT_INSTANCE;
    }


    /**
     * Never returns null: an absent nested message reads as RawMsgData's default instance, so
     * hasData is the way to tell absent from empty.
     */
    @Override
    public RawMsgData getData() {
        RawMsgData rawMsgData = this.data_;
        if (rawMsgData == null) {
            return RawMsgData.getDefaultInstance();
        }
        return rawMsgData;
    }


    @Override
    @Deprecated
    public Map<String, String> getExtra() {
        return getExtraMap();
    }


    @Override
    public int getExtraCount() {
        return internalGetExtra().size();
    }


    /**
     * A read-only view over the current backing map, not a copy: callers cannot write through it,
     * and it shows whichever map the field holds at call time.
     */
    @Override
    public Map<String, String> getExtraMap() {
        return Collections.unmodifiableMap(internalGetExtra());
    }


    /**
     * containsKey is tested before get so a present key is told apart from an absent one; an
     * absent key returns defaultValue as given, even null.
     */
    @Override
    public String getExtraOrDefault(String key, String defaultValue) {
        key.getClass();
        MapFieldLite internalGetExtra = internalGetExtra();
        if (internalGetExtra.containsKey(key)) {
            return (String) internalGetExtra.get(key);
        }
        return defaultValue;
    }


    /**
     * An absent key throws IllegalArgumentException without a message; a null key throws
     * NullPointerException first.
     */
    @Override
    public String getExtraOrThrow(String key) {
        key.getClass();
        MapFieldLite internalGetExtra = internalGetExtra();
        if (internalGetExtra.containsKey(key)) {
            return (String) internalGetExtra.get(key);
        }
        throw new IllegalArgumentException();
    }


    @Override
    public String getFr() {
        return this.fr_;
    }


    /**
     * Encodes the string to UTF-8 on every call; the bytes are not cached.
     */
    @Override
    public ByteString getFrBytes() {
        return ByteString.copyFromUtf8(this.fr_);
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
    @Deprecated
    public Map<String, String> getInterExtra() {
        return getInterExtraMap();
    }


    @Override
    public int getInterExtraCount() {
        return internalGetInterExtra().size();
    }


    @Override
    public Map<String, String> getInterExtraMap() {
        return Collections.unmodifiableMap(internalGetInterExtra());
    }


    @Override
    public String getInterExtraOrDefault(String key, String defaultValue) {
        key.getClass();
        MapFieldLite internalGetInterExtra = internalGetInterExtra();
        if (internalGetInterExtra.containsKey(key)) {
            return (String) internalGetInterExtra.get(key);
        }
        return defaultValue;
    }


    @Override
    public String getInterExtraOrThrow(String key) {
        key.getClass();
        MapFieldLite internalGetInterExtra = internalGetInterExtra();
        if (internalGetInterExtra.containsKey(key)) {
            return (String) internalGetInterExtra.get(key);
        }
        throw new IllegalArgumentException();
    }


    /**
     * Computes the encoded length once and caches it in memoizedSerializedSize, where -1 means not
     * yet computed. Each term counts tag plus payload, for example a non-empty id of three ASCII
     * characters costs one tag byte, one length byte and three data bytes, five in all.
     */
    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        if (!this.id_.isEmpty()) {
            size = CodedOutputStream.computeStringSize(1, getId()) + 0;
        } else {
            size = 0;
        }
        // Presence of data_ is null-ness, not emptiness, so an empty nested message still costs
        // its tag and a zero length, two bytes.
        if (this.data_ != null) {
            size += CodedOutputStream.computeMessageSize(2, getData());
        }
        long time = this.time_;
        // Time is written as an int64 varint, so any negative value takes ten bytes plus the tag,
        // eleven in all.
        if (time != 0) {
            size += CodedOutputStream.computeInt64Size(3, time);
        }
        if (!this.fr_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, getFr());
        }
        if (!this.to_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, getTo());
        }
        // Each map entry is sized as its own embedded key/value message under field 100 or 101; an
        // empty map adds nothing.
        for (Map.Entry entry : (Set<Map.Entry>) internalGetExtra().entrySet()) {
            size += ExtraDefaultEntryHolder.defaultEntry.computeMessageSize(100, entry.getKey(),
                    entry.getValue());
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) internalGetInterExtra().entrySet()) {
            size += InterExtraDefaultEntryHolder.defaultEntry.computeMessageSize(101, entry2.getKey(),
                    entry2.getValue());
        }
        this.memoizedSerializedSize = size;
        return size;
    }


    @Override
    public long getTime() {
        return this.time_;
    }


    @Override
    public String getTo() {
        return this.to_;
    }


    @Override
    public ByteString getToBytes() {
        return ByteString.copyFromUtf8(this.to_);
    }


    @Override
    public boolean hasData() {
        if (this.data_ != null) {
            return true;
        }
        return false;
    }


    /**
     * Mirrors getSerializedSize field for field; the skip rules and order here must match it, or
     * the cached size would disagree with the bytes written.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.id_.isEmpty()) {
            output.writeString(1, getId());
        }
        if (this.data_ != null) {
            output.writeMessage(2, getData());
        }
        long time = this.time_;
        if (time != 0) {
            output.writeInt64(3, time);
        }
        if (!this.fr_.isEmpty()) {
            output.writeString(4, getFr());
        }
        if (!this.to_.isEmpty()) {
            output.writeString(5, getTo());
        }
        // Map entries are written in the map's iteration order, one embedded entry per key.
        for (Map.Entry entry : (Set<Map.Entry>) internalGetExtra().entrySet()) {
            ExtraDefaultEntryHolder.defaultEntry.serializeTo(output, 100, entry.getKey(),
                    entry.getValue());
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) internalGetInterExtra().entrySet()) {
            InterExtraDefaultEntryHolder.defaultEntry.serializeTo(output, 101, entry2.getKey(),
                    entry2.getValue());
        }
    }

    /**
     * Starts from the prototype and merges the given message in, so the builder begins holding
     * every set field of that message.
     */
    public static Builder newBuilder(CustomMsg customMsg) {
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(
                customMsg);
    }

    public static CustomMsg parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (CustomMsg) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream,
                extensionRegistry);
    }

    public static CustomMsg parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (CustomMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static CustomMsg parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (CustomMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * Stores the message returned by build() at the time of this call.
     */
    private void setData(RawMsgData.Builder builder) {
        this.data_ = (RawMsgData) builder.build();
    }

    public static CustomMsg parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (CustomMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CustomMsg parseFrom(InputStream inputStream) throws IOException {
        return (CustomMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static CustomMsg parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (CustomMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static CustomMsg parseFrom(CodedInputStream input) throws IOException {
        return (CustomMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CustomMsg parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (CustomMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Wraps one working CustomMsg in instance; getters read through to it, and every mutator calls
     * copyOnWrite first so a message already returned by build() is not changed by later edits.
     */
    public static final class Builder extends GeneratedMessageLite.Builder implements CustomMsgOrBuilder {

        @Override
        public boolean containsExtra(String key) {
            key.getClass();
            // Reads through the instance's unmodifiable view; no copy is made for lookups.
            return ((CustomMsg) this.instance).getExtraMap().containsKey(key);
        }


        @Override
        public boolean containsInterExtra(String key) {
            key.getClass();
            return ((CustomMsg) this.instance).getInterExtraMap().containsKey(key);
        }


        @Override
        public RawMsgData getData() {
            return ((CustomMsg) this.instance).getData();
        }


        @Override
        @Deprecated
        public Map<String, String> getExtra() {
            return getExtraMap();
        }


        @Override
        public int getExtraCount() {
            return ((CustomMsg) this.instance).getExtraMap().size();
        }


        @Override
        public Map<String, String> getExtraMap() {
            // Wraps the instance's already unmodifiable view a second time; the result is still
            // read-only.
            return Collections
                    .unmodifiableMap(((CustomMsg) this.instance).getExtraMap());
        }


        @Override
        public String getExtraOrDefault(String key, String defaultValue) {
            key.getClass();
            Map<String, String> extraMap = ((CustomMsg) this.instance).getExtraMap();
            if (extraMap.containsKey(key)) {
                return extraMap.get(key);
            }
            return defaultValue;
        }


        @Override
        public String getExtraOrThrow(String key) {
            key.getClass();
            Map<String, String> extraMap = ((CustomMsg) this.instance).getExtraMap();
            if (extraMap.containsKey(key)) {
                return extraMap.get(key);
            }
            throw new IllegalArgumentException();
        }


        @Override
        public String getFr() {
            return ((CustomMsg) this.instance).getFr();
        }


        @Override
        public ByteString getFrBytes() {
            return ((CustomMsg) this.instance).getFrBytes();
        }


        @Override
        public String getId() {
            return ((CustomMsg) this.instance).getId();
        }


        @Override
        public ByteString getIdBytes() {
            return ((CustomMsg) this.instance).getIdBytes();
        }


        @Override
        @Deprecated
        public Map<String, String> getInterExtra() {
            return getInterExtraMap();
        }


        @Override
        public int getInterExtraCount() {
            return ((CustomMsg) this.instance).getInterExtraMap().size();
        }


        @Override
        public Map<String, String> getInterExtraMap() {
            return Collections.unmodifiableMap(
                    ((CustomMsg) this.instance).getInterExtraMap());
        }


        @Override
        public String getInterExtraOrDefault(String key, String defaultValue) {
            key.getClass();
            Map<String, String> interExtraMap = ((CustomMsg) this.instance).getInterExtraMap();
            if (interExtraMap.containsKey(key)) {
                return interExtraMap.get(key);
            }
            return defaultValue;
        }


        @Override
        public String getInterExtraOrThrow(String key) {
            key.getClass();
            Map<String, String> interExtraMap = ((CustomMsg) this.instance).getInterExtraMap();
            if (interExtraMap.containsKey(key)) {
                return interExtraMap.get(key);
            }
            throw new IllegalArgumentException();
        }


        @Override
        public long getTime() {
            return ((CustomMsg) this.instance).getTime();
        }


        @Override
        public String getTo() {
            return ((CustomMsg) this.instance).getTo();
        }


        @Override
        public ByteString getToBytes() {
            return ((CustomMsg) this.instance).getToBytes();
        }


        @Override
        public boolean hasData() {
            return ((CustomMsg) this.instance).hasData();
        }


        /**
         * Starts from the prototype; the first mutating call copies it, so the shared default
         * instance is never written.
         */
        private Builder() {
            super(CustomMsg.DEFAULT_INSTANCE);
        }


        public Builder clearData() {
            copyOnWrite();
            ((CustomMsg) this.instance).clearData();
            return this;
        }


        /**
         * Goes through the mutable accessor, so an immutable map is copied first and the copy is
         * then emptied.
         */
        public Builder clearExtra() {
            copyOnWrite();
            ((CustomMsg) this.instance).getMutableExtraMap().clear();
            return this;
        }


        public Builder clearFr() {
            copyOnWrite();
            ((CustomMsg) this.instance).clearFr();
            return this;
        }


        public Builder clearId() {
            copyOnWrite();
            ((CustomMsg) this.instance).clearId();
            return this;
        }


        public Builder clearInterExtra() {
            copyOnWrite();
            ((CustomMsg) this.instance).getMutableInterExtraMap().clear();
            return this;
        }


        public Builder clearTime() {
            copyOnWrite();
            ((CustomMsg) this.instance).clearTime();
            return this;
        }


        public Builder clearTo() {
            copyOnWrite();
            ((CustomMsg) this.instance).clearTo();
            return this;
        }


        public Builder mergeData(RawMsgData rawMsgData) {
            copyOnWrite();
            ((CustomMsg) this.instance).mergeData(rawMsgData);
            return this;
        }


        /**
         * Each entry of the given map is put in turn, so keys already present take the new values.
         */
        public Builder putAllExtra(Map<String, String> map) {
            copyOnWrite();
            ((CustomMsg) this.instance).getMutableExtraMap().putAll(map);
            return this;
        }


        public Builder putAllInterExtra(Map<String, String> map) {
            copyOnWrite();
            ((CustomMsg) this.instance).getMutableInterExtraMap()
                    .putAll(map);
            return this;
        }


        /**
         * Key and value are checked for null before copyOnWrite, so a rejected call leaves the
         * builder untouched.
         */
        public Builder putExtra(String key, String value) {
            key.getClass();
            value.getClass();
            copyOnWrite();
            ((CustomMsg) this.instance).getMutableExtraMap().put(key, value);
            return this;
        }


        public Builder putInterExtra(String key, String value) {
            key.getClass();
            value.getClass();
            copyOnWrite();
            ((CustomMsg) this.instance).getMutableInterExtraMap().put(key,
                    value);
            return this;
        }


        /**
         * Removing an absent key changes no entries, but it still runs copyOnWrite and may copy
         * the map.
         */
        public Builder removeExtra(String key) {
            key.getClass();
            copyOnWrite();
            ((CustomMsg) this.instance).getMutableExtraMap().remove(key);
            return this;
        }


        public Builder removeInterExtra(String key) {
            key.getClass();
            copyOnWrite();
            ((CustomMsg) this.instance).getMutableInterExtraMap().remove(key);
            return this;
        }


        public Builder setData(RawMsgData rawMsgData) {
            copyOnWrite();
            ((CustomMsg) this.instance).setData(rawMsgData);
            return this;
        }


        public Builder setData(RawMsgData.Builder builder) {
            copyOnWrite();
            ((CustomMsg) this.instance).setData(builder);
            return this;
        }


        /**
         * The null check happens inside the instance's setter, after copyOnWrite has already run.
         */
        public Builder setFr(String value) {
            copyOnWrite();
            ((CustomMsg) this.instance).setFr(value);
            return this;
        }


        /**
         * Invalid UTF-8 throws from the instance's setter before fr is assigned, so the previous
         * value stays.
         */
        public Builder setFrBytes(ByteString bytes) {
            copyOnWrite();
            ((CustomMsg) this.instance).setFrBytes(bytes);
            return this;
        }


        public Builder setId(String value) {
            copyOnWrite();
            ((CustomMsg) this.instance).setId(value);
            return this;
        }


        public Builder setIdBytes(ByteString bytes) {
            copyOnWrite();
            ((CustomMsg) this.instance).setIdBytes(bytes);
            return this;
        }


        /**
         * Passing zero makes time read as unset again, the same result as clearTime.
         */
        public Builder setTime(long value) {
            copyOnWrite();
            ((CustomMsg) this.instance).setTime(value);
            return this;
        }


        public Builder setTo(String value) {
            copyOnWrite();
            ((CustomMsg) this.instance).setTo(value);
            return this;
        }


        public Builder setToBytes(ByteString bytes) {
            copyOnWrite();
            ((CustomMsg) this.instance).setToBytes(bytes);
            return this;
        }
    }

    /**
     * Map-entry template with string key and string value, both defaulting to empty; it supplies
     * the parse, size and write steps for each extra entry, and sitting in its own nested class it
     * is created only when that class is first used.
     */
    public static final class ExtraDefaultEntryHolder {
        static final MapEntryLite defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING,
                "");

        private ExtraDefaultEntryHolder() {
        }
    }

    /**
     * Same string-to-string entry template as for extra, used for each interExtra entry under
     * field 101.
     */
    public static final class InterExtraDefaultEntryHolder {
        static final MapEntryLite defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING,
                "");

        private InterExtraDefaultEntryHolder() {
        }
    }
}
