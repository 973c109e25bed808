/*
 * Ack is a protobuf-lite message with an int32 field remain (number 1) and a map lvs (number 2)
 * from string keys to 64-bit values, plus a Builder for editing it. The static parseFrom and
 * parseDelimitedFrom helpers hand DEFAULT_INSTANCE to GeneratedMessageLite, which calls back into
 * dynamicMethod to create instances, read tags and merge. writeTo and getSerializedSize produce
 * the wire form and skip a zero remain. Builder mutators call copyOnWrite before touching their
 * instance. Every map change first replaces lvs_ with a mutable copy when it is not mutable,
 * through internalGetMutableLvs or the same check inside parsing.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class Ack extends GeneratedMessageLite implements AckOrBuilder {
    public static final int LVS_FIELD_NUMBER = 2;
    public static final int REMAIN_FIELD_NUMBER = 1;
    /**
     * Shared template for builders, parsers and getDefaultInstance; the static block freezes it
     * before any caller can reach it.
     */
    private static final Ack DEFAULT_INSTANCE = new Ack();
    /**
     * Built lazily by ordinal 7 of dynamicMethod; volatile lets the double-checked lock publish
     * the parser safely to other threads.
     */
    private static volatile Parser PARSER;
    /**
     * Only changed by OR-ing in another Ack's bits during a MergeFromVisitor merge.
     */
    private int bitField0_;
    /**
     * Every new instance starts on the same shared empty map, so changes must go through
     * internalGetMutableLvs and never through lvs_ directly.
     */
    private MapFieldLite lvs_ = MapFieldLite.emptyMapField();
    /**
     * Zero counts as unset: it is neither written nor counted in the size.
     */
    private int remain_;

    /**
     * Describes one lvs entry as a string key and an int64 value; parsing, sizing and writing each
     * entry all use this one descriptor.
     */
    public static final class LvsDefaultEntryHolder {
        static final MapEntryLite defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.INT64, 0L);

        private LvsDefaultEntryHolder() {
        }
    }

    static {
        // Freezing makes the shared default unchangeable, so every mutation path must copy its map
        // first.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Instances come only from DEFAULT_INSTANCE, ordinal 4 of dynamicMethod, or a Builder.
     */
    private Ack() {
    }

    private void clearRemain() {
        this.remain_ = 0;
    }

    public static Ack getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Used only by Builder mutators, which have already called copyOnWrite, so the copy lands in
     * the builder's own instance.
     */
    private Map<String, Long> getMutableLvsMap() {
        return internalGetMutableLvs();
    }

    /**
     * Read-only access: returns lvs_ as it stands, which may be the shared empty map or a frozen
     * one.
     */
    private MapFieldLite internalGetLvs() {
        return this.lvs_;
    }

    /**
     * Only mutation paths call this. When lvs_ is not mutable, it is swapped for its mutableCopy()
     * before the caller changes it.
     */
    private MapFieldLite internalGetMutableLvs() {
        MapFieldLite mapFieldLite = this.lvs_;
        if (!mapFieldLite.isMutable()) {
            this.lvs_ = mapFieldLite.mutableCopy();
        }
        return this.lvs_;
    }

    public static Builder newBuilder() {
        // The builder starts as a copy of the empty default instance.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Ack parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Ack parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setRemain(int i) {
        this.remain_ = i;
    }

    @Override // com.galravan.photon.im.protocol.AckOrBuilder
    public boolean containsLvs(String str) {
        // getClass() on a null key throws NullPointerException before the lookup.
        str.getClass();
        return internalGetLvs().containsKey(str);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // Selects the operation by the ordinal of methodToInvoke; ordinals 2 and 6 leave the
        // switch and return DEFAULT_INSTANCE at the end.
        int ordinal = methodToInvoke.ordinal();
        boolean done = false;
        switch (ordinal) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Ack ack = (Ack) arg1;
                int thisRemain = this.remain_;
                // A side counts as present only when its remain is nonzero; the visitor uses these
                // flags to pick the resulting value.
                boolean hasRemain = thisRemain != 0;
                int otherRemain = ack.remain_;
                this.remain_ = visitor.visitInt(hasRemain, thisRemain, otherRemain != 0, otherRemain);
                // The visitor combines this map with the other message's map, and the result
                // replaces lvs_.
                this.lvs_ = visitor.visitMap(this.lvs_, ack.internalGetLvs());
                // The bitField0_ bits are combined only for MergeFromVisitor.INSTANCE.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= ack.bitField0_;
                }
                return this;
            }
            case 2: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        // readTag returns 0 at the end of input, which ends the loop.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.remain_ = input.readInt32();
                        } else if (tag == 18) {
                            MapFieldLite mapFieldLite = this.lvs_;
                            // Same copy step as internalGetMutableLvs, so parsing never writes
                            // into the shared empty map or a frozen one.
                            if (!mapFieldLite.isMutable()) {
                                this.lvs_ = mapFieldLite.mutableCopy();
                            }
                            LvsDefaultEntryHolder.defaultEntry.parseInto(this.lvs_, input, extensionRegistry);
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // An IOException is first turned into an InvalidProtocolBufferException
                        // with the same message, then wrapped like the case above.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
                break;
            }
            case 3:
                // Freezes the map; remain_ is a primitive and needs no freezing.
                this.lvs_.makeImmutable();
                return null;
            case 4:
                return new Ack();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                // Double-checked locking: the second null test inside the lock stops two threads
                // from each building a parser.
                if (PARSER == null) {
                    synchronized (Ack.class) {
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

    @Override // com.galravan.photon.im.protocol.AckOrBuilder
    @Deprecated
    public Map<String, Long> getLvs() {
        return getLvsMap();
    }

    @Override // com.galravan.photon.im.protocol.AckOrBuilder
    public int getLvsCount() {
        return internalGetLvs().size();
    }

    @Override // com.galravan.photon.im.protocol.AckOrBuilder
    public Map<String, Long> getLvsMap() {
        // The wrapper stops callers from changing the message's map through the returned view.
        return Collections.unmodifiableMap(internalGetLvs());
    }

    @Override // com.galravan.photon.im.protocol.AckOrBuilder
    public long getLvsOrDefault(String str, long j) {
        str.getClass();
        MapFieldLite lvs = internalGetLvs();
        // Checks containsKey before get, so a missing key yields j and never unboxes a null.
        return lvs.containsKey(str) ? ((Long) lvs.get(str)).longValue() : j;
    }

    @Override // com.galravan.photon.im.protocol.AckOrBuilder
    public long getLvsOrThrow(String str) {
        str.getClass();
        MapFieldLite lvs = internalGetLvs();
        if (lvs.containsKey(str)) {
            return ((Long) lvs.get(str)).longValue();
        }
        // A missing key throws IllegalArgumentException; a null key already threw
        // NullPointerException above.
        throw new IllegalArgumentException();
    }

    @Override // com.galravan.photon.im.protocol.AckOrBuilder
    public int getRemain() {
        return this.remain_;
    }

    @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.MessageLite
    public int getSerializedSize() {
        // -1 means not yet computed; any other value is returned from the cache.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int remain = this.remain_;
        // Example: remain 5 costs 1 tag byte plus 1 varint byte, so 2 bytes; remain 0 costs
        // nothing.
        int result = remain != 0 ? CodedOutputStream.computeInt32Size(1, remain) : 0;
        for (Map.Entry entry : (Set<Map.Entry>) internalGetLvs().entrySet()) {
            // Each map entry is sized as its own nested message under field 2.
            result += LvsDefaultEntryHolder.defaultEntry.computeMessageSize(2, entry.getKey(), entry.getValue());
        }
        this.memoizedSerializedSize = result;
        return result;
    }

    @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        int i = this.remain_;
        // Uses the same zero-skip rule as getSerializedSize, so the bytes written match the
        // computed size.
        if (i != 0) {
            codedOutputStream.writeInt32(1, i);
        }
        for (Map.Entry entry : (Set<Map.Entry>) internalGetLvs().entrySet()) {
            LvsDefaultEntryHolder.defaultEntry.serializeTo(codedOutputStream, 2, entry.getKey(), entry.getValue());
        }
    }

    /**
     * Holds a working Ack in instance; each setter runs copyOnWrite first, so messages already
     * built from this builder keep their values.
     */
    public static final class Builder extends GeneratedMessageLite.Builder implements AckOrBuilder {
        public Builder clearLvs() {
            copyOnWrite();
            ((Ack) instance).getMutableLvsMap().clear();
            return this;
        }

        public Builder clearRemain() {
            copyOnWrite();
            ((Ack) instance).clearRemain();
            return this;
        }

        @Override // com.galravan.photon.im.protocol.AckOrBuilder
        public boolean containsLvs(String str) {
            str.getClass();
            // Reads through the message's unmodifiable view, so lookups cannot change the
            // builder's map.
            return ((Ack) instance).getLvsMap().containsKey(str);
        }

        @Override // com.galravan.photon.im.protocol.AckOrBuilder
        @Deprecated
        public Map<String, Long> getLvs() {
            return getLvsMap();
        }

        @Override // com.galravan.photon.im.protocol.AckOrBuilder
        public int getLvsCount() {
            return ((Ack) instance).getLvsMap().size();
        }

        @Override // com.galravan.photon.im.protocol.AckOrBuilder
        public Map<String, Long> getLvsMap() {
            // The message already returns an unmodifiable view; wrapping it again changes nothing
            // for callers.
            return Collections.unmodifiableMap(((Ack) instance).getLvsMap());
        }

        @Override // com.galravan.photon.im.protocol.AckOrBuilder
        public long getLvsOrDefault(String str, long j) {
            str.getClass();
            Map<String, Long> lvsMap = ((Ack) instance).getLvsMap();
            // A missing key returns j, as in the message's own method.
            return lvsMap.containsKey(str) ? lvsMap.get(str).longValue() : j;
        }

        @Override // com.galravan.photon.im.protocol.AckOrBuilder
        public long getLvsOrThrow(String str) {
            str.getClass();
            Map<String, Long> lvsMap = ((Ack) instance).getLvsMap();
            if (lvsMap.containsKey(str)) {
                return lvsMap.get(str).longValue();
            }
            // A missing key throws IllegalArgumentException, as in the message's own method.
            throw new IllegalArgumentException();
        }

        @Override // com.galravan.photon.im.protocol.AckOrBuilder
        public int getRemain() {
            return ((Ack) instance).getRemain();
        }

        public Builder putAllLvs(Map<String, Long> map) {
            copyOnWrite();
            ((Ack) instance).getMutableLvsMap().putAll(map);
            return this;
        }

        public Builder putLvs(String str, long j) {
            // The null check runs before copyOnWrite, so a null key throws without copying the
            // instance.
            str.getClass();
            copyOnWrite();
            ((Ack) instance).getMutableLvsMap().put(str, Long.valueOf(j));
            return this;
        }

        public Builder removeLvs(String str) {
            str.getClass();
            copyOnWrite();
            ((Ack) instance).getMutableLvsMap().remove(str);
            return this;
        }

        public Builder setRemain(int i) {
            copyOnWrite();
            ((Ack) instance).setRemain(i);
            return this;
        }

        private Builder() {
            // The builder starts from the default instance, which copyOnWrite copies before the
            // first change.
            super(Ack.DEFAULT_INSTANCE);
        }
    }

    public static Builder newBuilder(Ack ack) {
        // Copies every field of ack into a fresh builder by merging.
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(ack);
    }

    /**
     * Every parse overload hands DEFAULT_INSTANCE to GeneratedMessageLite as the template for the
     * new message.
     */
    public static Ack parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Ack parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Ack parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static Ack parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static Ack parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static Ack parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Ack parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Ack parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }
}
