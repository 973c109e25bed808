/*
 * Holds one map from string keys to 64-bit integers as a protocol buffer lite message, with static
 * parse methods, read accessors and a Builder that writes through copyOnWrite. Reads go straight
 * to clvs_, while every write path first swaps a map that is not mutable for its mutableCopy(), so
 * the DEFAULT_INSTANCE map, made immutable in the static block, is never changed. dynamicMethod is
 * the single entry point the base class calls for parsing, merging, freezing and creating
 * instances, builders and the parser. Sizing, writing and parsing all encode each entry as its own
 * field-1 record through ClvsDefaultEntryHolder.defaultEntry.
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

public final class Sync extends GeneratedMessageLite implements SyncOrBuilder {
    public static final int CLVS_FIELD_NUMBER = 1;
    /**
     * Built and made immutable in the static block at the end of the class; the static parse
     * methods, newBuilder and the parser all start from it.
     */
    private static final Sync DEFAULT_INSTANCE;
    /**
     * Created lazily by case 7 of dynamicMethod; volatile, so a thread that reads it as non-null
     * also sees the fully built parser.
     */
    private static volatile Parser PARSER;
    /**
     * Starts as the shared empty map. internalGetMutableClvs swaps it for its mutableCopy() before any
     * write whenever it is not mutable.
     */
    private MapFieldLite clvs_ = MapFieldLite.emptyMapField();

    /**
     * Private, so within this class only case 4 of dynamicMethod and the static block construct
     * instances.
     */
    private Sync() {
    }

    /**
     * Returns the live mutable map, not a view, so the Builder's put, remove and clear calls
     * change this instance's map directly.
     */
    private Map<String, Long> getMutableClvsMap() {
        return internalGetMutableClvs();
    }

    private MapFieldLite internalGetClvs() {
        return this.clvs_;
    }

    /**
     * Both write paths in this class check isMutable() first, so a map that is not mutable is
     * replaced, not written in place.
     */
    private MapFieldLite internalGetMutableClvs() {
        MapFieldLite mapFieldLite = this.clvs_;
        if (!mapFieldLite.isMutable()) {
            this.clvs_ = mapFieldLite.mutableCopy();
        }
        return this.clvs_;
    }

    public static Sync getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Reads a varint length prefix first, then exactly that many bytes as one Sync.
     */
    public static Sync parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (Sync) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Sync parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (Sync) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override // com.galravan.photon.im.protocol.SyncOrBuilder
    public boolean containsClvs(String str) {
        // Throws NullPointerException for a null key before any map lookup.
        str.getClass();
        return internalGetClvs().containsKey(str);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        // Dispatches on the ordinal of the requested operation.
        switch (methodToInvoke.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                // Merge step: the visitor receives this map and the other message's map, and its
                // result replaces clvs_.
                this.clvs_ = ((GeneratedMessageLite.Visitor) obj).visitMap(this.clvs_, ((Sync) obj2).internalGetClvs());
                return this;
            case 2:
                CodedInputStream codedInputStream = (CodedInputStream) obj;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                // Set once parsing must stop; the loop runs until then.
                boolean z = false;
                // Loops until readTag() returns 0, or until skipField() returns false for a value other than 10.
                while (!z) {
                    try {
                        // A tag packs the field number and wire type as (field << 3) | type; 0
                        // means the input has ended.
                        int p = codedInputStream.readTag();
                        if (p != 0) {
                            // 10 is (1 << 3) | 2, field 1 with the length-delimited wire type,
                            // which is how each map entry arrives.
                            if (p == 10) {
                                // This is the same swap as internalGetMutableClvs. It runs before
                                // the entry is added, so a map that is not mutable is not
                                // written.
                                if (!this.clvs_.isMutable()) {
                                    this.clvs_ = this.clvs_.mutableCopy();
                                }
                                // Reads one key/value entry and puts it into the map, so a key
                                // that appears twice keeps the later value.
                                ClvsDefaultEntryHolder.defaultEntry.parseInto(this.clvs_, codedInputStream, extensionRegistryLite);
                                continue;
                            }
                            // Unknown fields are skipped; skipField returns false on an end-group
                            // tag, which also ends the loop.
                            if (codedInputStream.skipField(p)) {
                                continue;
                            }
                        }
                        z = true;
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so parse errors leave
                        // unchecked; a plain IOException is first turned into an
                        // InvalidProtocolBufferException carrying its message.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    }
                }
                // The parsed entries now sit in this instance's clvs_; the value returned here is
                // the default instance, not the parsed message.
                return DEFAULT_INSTANCE;
            case 3:
                // Makes the map immutable. The next write, from a builder or a parse, then goes to a new
                // map from mutableCopy() instead of this one.
                this.clvs_.makeImmutable();
                return null;
            case 4:
                return new Sync();
            case 5:
                return new Builder();
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // Double-checked locking: the unlocked read skips the lock once PARSER is set, and
                // the second read inside the lock stops two threads from each building a parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Sync.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Any other ordinal is rejected.
                throw new UnsupportedOperationException();
        }
    }

    @Override // com.galravan.photon.im.protocol.SyncOrBuilder
    @Deprecated
    public Map<String, Long> getClvs() {
        // Returns the same read-only view as getClvsMap.
        return getClvsMap();
    }

    @Override // com.galravan.photon.im.protocol.SyncOrBuilder
    public int getClvsCount() {
        return internalGetClvs().size();
    }

    @Override // com.galravan.photon.im.protocol.SyncOrBuilder
    public Map<String, Long> getClvsMap() {
        // Callers get a read-only view of the current map; put or remove on it throws
        // UnsupportedOperationException.
        return Collections.unmodifiableMap(internalGetClvs());
    }

    @Override // com.galravan.photon.im.protocol.SyncOrBuilder
    public long getClvsOrDefault(String str, long j) {
        str.getClass();
        MapFieldLite internalGetClvs = internalGetClvs();
        // With entries {"a": 5}, a lookup of "a" returns 5 and a lookup of "b" with default 7
        // returns 7; containsKey runs first so an absent key never reaches the unboxing of a null
        // Long.
        return internalGetClvs.containsKey(str) ? ((Long) internalGetClvs.get(str)).longValue() : j;
    }

    @Override // com.galravan.photon.im.protocol.SyncOrBuilder
    public long getClvsOrThrow(String str) {
        str.getClass();
        MapFieldLite internalGetClvs = internalGetClvs();
        if (internalGetClvs.containsKey(str)) {
            return ((Long) internalGetClvs.get(str)).longValue();
        }
        // A missing key has no fallback here, so it ends in an IllegalArgumentException with no
        // message.
        throw new IllegalArgumentException();
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; once set, the stored size is returned without walking the map
        // again.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        for (Map.Entry entry : (Set<Map.Entry>) internalGetClvs().entrySet()) {
            // Each entry adds its field-1 tag, its length prefix and the encoded key and value; an
            // empty map sizes to 0.
            i2 += ClvsDefaultEntryHolder.defaultEntry.computeMessageSize(1, entry.getKey(), entry.getValue());
        }
        this.memoizedSerializedSize = i2;
        return i2;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Writes entries in the map's iteration order, each as a field-1 record that the parse
        // loop reads back; an empty map writes nothing.
        for (Map.Entry entry : (Set<Map.Entry>) internalGetClvs().entrySet()) {
            ClvsDefaultEntryHolder.defaultEntry.serializeTo(codedOutputStream, 1, entry.getKey(), entry.getValue());
        }
    }

    /**
     * Each write calls copyOnWrite before touching the map, so a message already returned by
     * build() is not changed by later builder calls.
     */
    public static final class Builder extends GeneratedMessageLite.Builder implements SyncOrBuilder {
        @Override // com.galravan.photon.im.protocol.SyncOrBuilder
        public boolean containsClvs(String str) {
            str.getClass();
            // Read methods go through the instance's getClvsMap and need no copy.
            return ((Sync) this.instance).getClvsMap().containsKey(str);
        }

        @Override // com.galravan.photon.im.protocol.SyncOrBuilder
        @Deprecated
        public Map<String, Long> getClvs() {
            return getClvsMap();
        }

        @Override // com.galravan.photon.im.protocol.SyncOrBuilder
        public int getClvsCount() {
            return ((Sync) this.instance).getClvsMap().size();
        }

        @Override // com.galravan.photon.im.protocol.SyncOrBuilder
        public Map<String, Long> getClvsMap() {
            // Wraps the instance's read-only view once more; the result is still read-only.
            return Collections.unmodifiableMap(((Sync) this.instance).getClvsMap());
        }

        @Override // com.galravan.photon.im.protocol.SyncOrBuilder
        public long getClvsOrDefault(String str, long j) {
            str.getClass();
            Map<String, Long> clvsMap = ((Sync) this.instance).getClvsMap();
            return clvsMap.containsKey(str) ? clvsMap.get(str).longValue() : j;
        }

        @Override // com.galravan.photon.im.protocol.SyncOrBuilder
        public long getClvsOrThrow(String str) {
            str.getClass();
            Map<String, Long> clvsMap = ((Sync) this.instance).getClvsMap();
            if (clvsMap.containsKey(str)) {
                return clvsMap.get(str).longValue();
            }
            throw new IllegalArgumentException();
        }

        public Builder putAllClvs(Map<String, Long> map) {
            // copyOnWrite must come before getMutableClvsMap so the write lands on this builder's
            // own instance and its own mutable map.
            copyOnWrite();
            ((Sync) this.instance).getMutableClvsMap().putAll(map);
            return this;
        }

        public Builder putClvs(String str, long j) {
            // A null key fails here with NullPointerException, before any copy is made.
            str.getClass();
            copyOnWrite();
            ((Sync) this.instance).getMutableClvsMap().put(str, Long.valueOf(j));
            return this;
        }

        public Builder removeClvs(String str) {
            str.getClass();
            // Removing a key that is absent leaves the map unchanged.
            copyOnWrite();
            ((Sync) this.instance).getMutableClvsMap().remove(str);
            return this;
        }

        public Builder clearClvs() {
            // Leaves an empty map, which sizes to 0 and writes nothing.
            copyOnWrite();
            ((Sync) this.instance).getMutableClvsMap().clear();
            return this;
        }

        /**
         * Private, so within this class only case 5 of dynamicMethod constructs builders.
         */
        private Builder() {
            super(Sync.DEFAULT_INSTANCE);
        }
    }

    /**
     * Nested so that defaultEntry is built on the first use of the holder rather than when Sync
     * itself loads.
     */
    public static final class ClvsDefaultEntryHolder {
        static final MapEntryLite defaultEntry;

        static {
            WireFormat.FieldType fieldType = WireFormat.FieldType.INT64;
            // Keys use string encoding with default "" and values INT64 with default 0, which also
            // sets the wire type each side is read and written with.
            defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", fieldType, 0L);
        }

        private ClvsDefaultEntryHolder() {
        }
    }

    public static Sync parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (Sync) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Sync parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Sync) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static Builder newBuilder(Sync sync) {
        // Copies the given message's entries into a fresh builder through mergeFrom.
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(sync);
    }

    public static Sync parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (Sync) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static Sync parseFrom(InputStream inputStream) throws IOException {
        return (Sync) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Sync parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (Sync) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static Sync parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Sync) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static Sync parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (Sync) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Sync parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (Sync) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    static {
        // The default instance is frozen at class load, so writers later have to replace its map
        // rather than edit it.
        Sync sync = new Sync();
        DEFAULT_INSTANCE = sync;
        sync.makeImmutable();
    }
}
