/*
 * Holds one protobuf-lite message with an int ec, two strings em and ap, and a string-to-string
 * map extra, numbered 1 to 4 on the wire. Callers change it only through the nested Builder, whose
 * mutators call copyOnWrite and then the private setters of the instance they wrap. The static
 * parse methods and newBuilder all start from the frozen DEFAULT_INSTANCE. writeTo and
 * getSerializedSize skip every field equal to its default (0, empty string, empty map), and the
 * size is cached in memoizedSerializedSize. dynamicMethod answers the library's requests for
 * merging, stream parsing, freezing the map, new instances and the shared parser.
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

public final class AuthRet extends GeneratedMessageLite<AuthRet, AuthRet.Builder>
        implements AuthRetOrBuilder {
    /**
     * These are the protobuf field numbers. The tags tested in the parse loop are the field number
     * shifted left three bits plus the wire type: ec is (1 << 3) | 0 = 8 and ap is (3 << 3) | 2 =
     * 26.
     */
    public static final int AP_FIELD_NUMBER = 3;
    public static final int EC_FIELD_NUMBER = 1;
    public static final int EM_FIELD_NUMBER = 2;
    public static final int EXTRA_FIELD_NUMBER = 4;
    /**
     * A shared, frozen, empty message. newBuilder, parser and every parseFrom overload start from
     * it, and clearAp and clearEm take their empty strings from it.
     */
    private static final AuthRet DEFAULT_INSTANCE;
    /**
     * Created lazily in dynamicMethod under a lock on AuthRet.class. It is volatile so the
     * double-checked null test sees a fully built parser.
     */
    private static volatile Parser<AuthRet> PARSER;
    /**
     * Only changed by the merge branch of dynamicMethod, where the other message's bits are OR-ed
     * in.
     */
    private int bitField0_;
    /**
     * Field 1. Zero counts as unset, so 0 is neither written by writeTo nor counted by
     * getSerializedSize, and a merge does not let it override a non-zero value.
     */
    private int ec_;
    /**
     * Every new instance starts with the same static MapFieldLite.emptyMapField() object, so entries are only
     * added after the flag test in internalGetMutableExtra or in the parse loop.
     */
    private MapFieldLite<String, String> extra_ = MapFieldLite.emptyMapField();
    /**
     * Field 2, never null: setEm rejects null via getClass(), and the parse loop stores only
     * decoded strings. An empty string counts as absent when serializing and merging.
     */
    private String em_ = "";
    private String ap_ = "";

    static {
        // Built and frozen once at class load, before any builder or parser can reach it.
        AuthRet AuthRet = new AuthRet();
        DEFAULT_INSTANCE = AuthRet;
        AuthRet.makeImmutable();
    }

    /**
     * Private, so instances are created only inside this class, by the static block or
     * dynamicMethod.
     */
    private AuthRet() {
    }

    /**
     * Resets to the default instance's value, the empty string, which writeTo then leaves out.
     */
    private void clearAp() {
        ap_ = getDefaultInstance().getAp();
    }

    private void clearEc() {
        ec_ = 0;
    }

    private void clearEm() {
        em_ = getDefaultInstance().getEm();
    }

    public static AuthRet getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Used by the Builder's put, remove and clear methods, each after copyOnWrite, so the map that
     * gets copied or edited belongs to the builder's own instance.
     */
    private Map<String, String> getMutableExtraMap() {
        return internalGetMutableExtra();
    }

    /**
     * Read path that returns the field as is, which may be the shared empty map or a frozen one,
     * so callers here only read from it.
     */
    private MapFieldLite<String, String> internalGetExtra() {
        return extra_;
    }

    private MapFieldLite<String, String> internalGetMutableExtra() {
        MapFieldLite<String, String> mapFieldLite = this.extra_;
        // extra_ is replaced only when it is not mutable. Every map mutation goes through here, so
        // this test decides whether an edit lands in the current object.
        if (!mapFieldLite.isMutable()) {
            this.extra_ = mapFieldLite.mutableCopy();
        }
        return this.extra_;
    }

    /**
     * The builder starts out wrapping DEFAULT_INSTANCE, and each of its mutators calls copyOnWrite
     * before changing anything.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static AuthRet parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static AuthRet parseFrom(ByteString byteString)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Parser<AuthRet> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * str.getClass() throws NullPointerException on null before the field is touched, so ap_ never
     * becomes null.
     */
    private void setAp(String str) {
        str.getClass();
        this.ap_ = str;
    }

    /**
     * checkByteStringIsUtf8 throws on bytes that are not valid UTF-8 before any decoding, so ap_
     * only ever holds decoded text.
     */
    private void setApBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.ap_ = byteString.toStringUtf8();
    }

    private void setEc(int value) {
        this.ec_ = value;
    }

    /**
     * Uses the same null check as setAp.
     */
    private void setEm(String str) {
        str.getClass();
        this.em_ = str;
    }

    private void setEmBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.em_ = byteString.toStringUtf8();
    }

    /**
     * A null key throws through getClass() instead of returning false.
     */
    @Override
    public boolean containsExtra(String str) {
        str.getClass();
        return internalGetExtra().containsKey(str);
    }

    // Dispatches on the ordinal of the requested operation.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        int ordinal = methodToInvoke.ordinal();
        // Loop flag read only by the parsing branch; the other branches return or break without
        // using it.
        boolean done = false;
        switch (ordinal) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                AuthRet AuthRet = (AuthRet) arg1;
                // For ec, em and ap, the visitor gets both values, each with a presence flag that
                // means non-zero or non-empty, and the result replaces this instance's value.
                int i = this.ec_;
                boolean hasEc = i != 0;
                int otherEc = AuthRet.ec_;
                this.ec_ = visitor.visitInt(hasEc, i, otherEc != 0, otherEc);
                boolean emEmpty = this.em_.isEmpty();
                String em = this.em_;
                boolean otherEmEmpty = AuthRet.em_.isEmpty();
                this.em_ = visitor.visitString(!emEmpty, em, !otherEmEmpty, AuthRet.em_);
                boolean apEmpty = this.ap_.isEmpty();
                String ap = this.ap_;
                boolean otherApEmpty = AuthRet.ap_.isEmpty();
                this.ap_ = visitor.visitString(!apEmpty, ap, !otherApEmpty, AuthRet.ap_);
                this.extra_ = visitor.visitMap(this.extra_, AuthRet.internalGetExtra());
                // The bit field is combined only for the visitor held in MergeFromVisitor.INSTANCE.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= AuthRet.bitField0_;
                }
                return this;
            case 2:
                CodedInputStream codedInputStream = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                // Reads fields until the end of input or a tag that cannot be skipped.
                while (!done) {
                    try {
                        int p = codedInputStream.readTag();
                        // readTag returns 0 once the input is exhausted, which ends the loop
                        // normally.
                        if (p == 0) {
                            done = true;
                        } else if (p == 8) {
                            this.ec_ = codedInputStream.readInt32();
                        } else if (p == 18) {
                            this.em_ = codedInputStream.readStringRequireUtf8();
                        } else if (p == 26) {
                            this.ap_ = codedInputStream.readStringRequireUtf8();
                        } else if (p == 34) {
                            // Copies before adding, because extra_ can still be the shared empty
                            // map or a frozen one at this point.
                            if (!this.extra_.isMutable()) {
                                this.extra_ = this.extra_.mutableCopy();
                            }
                            ExtraDefaultEntryHolder.defaultEntry.parseInto(this.extra_, codedInputStream,
                                    extensionRegistryLite);
                        } else if (!codedInputStream.skipField(p)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
                // The parsed values now live in this instance's fields. The method still returns
                // DEFAULT_INSTANCE through the shared exit below.
                break;
            case 3:
                // Freezes the map, so later edits must go through the copy made in
                // internalGetMutableExtra or in the parse loop.
                this.extra_.makeImmutable();
                return null;
            case 4:
                return new AuthRet();
            case 5:
                return new Builder();
            case 6:
                // Falls through to the shared return of DEFAULT_INSTANCE, the same result as case
                // 0.
                break;
            case 7:
                if (PARSER == null) {
                    synchronized (AuthRet.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            // Any other ordinal is rejected.
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    @Override
    public String getAp() {
        return this.ap_;
    }

    /**
     * Builds a new ByteString from ap_ on every call; the bytes are not cached.
     */
    @Override
    public ByteString getApBytes() {
        return ByteString.copyFromUtf8(this.ap_);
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

    /**
     * Returns the same unmodifiable view as getExtraMap.
     */
    @Override
    @Deprecated
    public Map<String, String> getExtra() {
        return getExtraMap();
    }

    @Override
    public int getExtraCount() {
        return internalGetExtra().size();
    }

    @Override
    public Map<String, String> getExtraMap() {
        // The unmodifiable wrapper stops callers from editing, through this getter, a map that may
        // be shared or frozen.
        return Collections.unmodifiableMap(internalGetExtra());
    }

    /**
     * A missing key gives back defaultValue unchanged, even if it is null; a null key throws
     * instead.
     */
    @Override
    public String getExtraOrDefault(String str, String defaultValue) {
        str.getClass();
        MapFieldLite<String, String> internalGetExtra = internalGetExtra();
        return internalGetExtra.containsKey(str) ? internalGetExtra.get(str) : defaultValue;
    }

    /**
     * An absent key throws IllegalArgumentException with no message.
     */
    @Override
    public String getExtraOrThrow(String str) {
        str.getClass();
        MapFieldLite<String, String> internalGetExtra = internalGetExtra();
        if (internalGetExtra.containsKey(str)) {
            return internalGetExtra.get(str);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public int getSerializedSize() {
        // -1 means the size has not been computed yet. Once stored, the value is returned as is,
        // without rereading the fields.
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int ec = this.ec_;
        // For ec = 150 this adds one tag byte plus two varint bytes, 3 in all. A negative ec adds
        // 11, because int32 negatives are written as ten-byte varints. ec = 0 adds nothing,
        // matching writeTo.
        int size = ec != 0 ? 0 + CodedOutputStream.computeInt32Size(1, ec) : 0;
        if (!this.em_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getEm());
        }
        if (!this.ap_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, getAp());
        }
        // Each map entry is sized as a nested message under field 4, with both key and value
        // included.
        for (Map.Entry<String, String> entry : internalGetExtra().entrySet()) {
            size += ExtraDefaultEntryHolder.defaultEntry.computeMessageSize(4, entry.getKey(), entry.getValue());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Writes fields in number order 1 to 4, using the same default-skipping tests as
        // getSerializedSize, so the bytes written match the size it reports.
        int i = this.ec_;
        if (i != 0) {
            codedOutputStream.writeInt32(1, i);
        }
        if (!this.em_.isEmpty()) {
            codedOutputStream.writeString(2, getEm());
        }
        if (!this.ap_.isEmpty()) {
            codedOutputStream.writeString(3, getAp());
        }
        for (Map.Entry<String, String> entry : internalGetExtra().entrySet()) {
            ExtraDefaultEntryHolder.defaultEntry.serializeTo(codedOutputStream, 4, entry.getKey(),
                    entry.getValue());
        }
    }

    /**
     * Merges the argument into a builder of the empty default, so the builder starts with the same
     * field values as the argument.
     */
    public static Builder newBuilder(AuthRet AuthRet) {
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(AuthRet);
    }

    /**
     * Reads a varint length prefix first, then exactly that many bytes as one message.
     */
    public static AuthRet parseDelimitedFrom(InputStream inputStream,
                                             ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream,
                extensionRegistryLite);
    }

    public static AuthRet parseFrom(ByteString byteString,
                                    ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString,
                extensionRegistryLite);
    }

    public static AuthRet parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static AuthRet parseFrom(byte[] bytes,
                                    ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes,
                extensionRegistryLite);
    }

    public static AuthRet parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static AuthRet parseFrom(InputStream inputStream,
                                    ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream,
                extensionRegistryLite);
    }

    public static AuthRet parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static AuthRet parseFrom(CodedInputStream codedInputStream,
                                    ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream,
                extensionRegistryLite);
    }

    /**
     * Every mutator calls copyOnWrite before touching the wrapped instance, so DEFAULT_INSTANCE
     * and messages already built from this builder are not changed by later calls.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<AuthRet, AuthRet.Builder>
            implements AuthRetOrBuilder {
        private Builder() {
            super(AuthRet.DEFAULT_INSTANCE);
        }

        public Builder clearAp() {
            copyOnWrite();
            ((AuthRet) this.instance).clearAp();
            return this;
        }

        public Builder clearEc() {
            copyOnWrite();
            ((AuthRet) this.instance).clearEc();
            return this;
        }

        public Builder clearEm() {
            copyOnWrite();
            ((AuthRet) this.instance).clearEm();
            return this;
        }

        /**
         * Goes through getMutableExtraMap, so a frozen or shared empty map is copied before it is
         * cleared.
         */
        public Builder clearExtra() {
            copyOnWrite();
            ((AuthRet) this.instance).getMutableExtraMap().clear();
            return this;
        }

        @Override
        public boolean containsExtra(String str) {
            str.getClass();
            return ((AuthRet) this.instance).getExtraMap().containsKey(str);
        }

        @Override
        public String getAp() {
            return ((AuthRet) this.instance).getAp();
        }

        @Override
        public ByteString getApBytes() {
            return ((AuthRet) this.instance).getApBytes();
        }

        @Override
        public int getEc() {
            return ((AuthRet) this.instance).getEc();
        }

        @Override
        public String getEm() {
            return ((AuthRet) this.instance).getEm();
        }

        @Override
        public ByteString getEmBytes() {
            return ((AuthRet) this.instance).getEmBytes();
        }

        @Override
        @Deprecated
        public Map<String, String> getExtra() {
            return getExtraMap();
        }

        @Override
        public int getExtraCount() {
            return ((AuthRet) this.instance).getExtraMap().size();
        }

        @Override
        public Map<String, String> getExtraMap() {
            // Wraps the instance's already unmodifiable view a second time; the result still
            // cannot be modified.
            return Collections.unmodifiableMap(
                    ((AuthRet) this.instance).getExtraMap());
        }

        @Override
        public String getExtraOrDefault(String str, String defaultValue) {
            str.getClass();
            Map<String, String> extraMap = ((AuthRet) this.instance).getExtraMap();
            return extraMap.containsKey(str) ? extraMap.get(str) : defaultValue;
        }

        @Override
        public String getExtraOrThrow(String str) {
            str.getClass();
            Map<String, String> extraMap = ((AuthRet) this.instance).getExtraMap();
            if (extraMap.containsKey(str)) {
                return extraMap.get(str);
            }
            throw new IllegalArgumentException();
        }

        public Builder putAllExtra(Map<String, String> map) {
            copyOnWrite();
            ((AuthRet) this.instance).getMutableExtraMap().putAll(map);
            return this;
        }

        /**
         * Both key and value are null-checked before copyOnWrite, so a rejected call leaves the
         * builder as it was. An existing key gets its value overwritten.
         */
        public Builder putExtra(String str, String value) {
            str.getClass();
            value.getClass();
            copyOnWrite();
            ((AuthRet) this.instance).getMutableExtraMap().put(str, value);
            return this;
        }

        /**
         * Removing a key that is not there changes no entries, but still runs copyOnWrite and may
         * copy the map.
         */
        public Builder removeExtra(String str) {
            str.getClass();
            copyOnWrite();
            ((AuthRet) this.instance).getMutableExtraMap().remove(str);
            return this;
        }

        /**
         * copyOnWrite runs before the null check inside setAp, so a null argument throws after the
         * copy is made.
         */
        public Builder setAp(String str) {
            copyOnWrite();
            ((AuthRet) this.instance).setAp(str);
            return this;
        }

        public Builder setApBytes(ByteString byteString) {
            copyOnWrite();
            ((AuthRet) this.instance).setApBytes(byteString);
            return this;
        }

        /**
         * Setting 0 makes ec look unset on the wire, because 0 is never written.
         */
        public Builder setEc(int value) {
            copyOnWrite();
            ((AuthRet) this.instance).setEc(value);
            return this;
        }

        public Builder setEm(String str) {
            copyOnWrite();
            ((AuthRet) this.instance).setEm(str);
            return this;
        }

        public Builder setEmBytes(ByteString byteString) {
            copyOnWrite();
            ((AuthRet) this.instance).setEmBytes(byteString);
            return this;
        }
    }

    // Default map entry (string key, string value) used to read and write the extra field.
    public static final class ExtraDefaultEntryHolder {
        /**
         * Key and value both default to the empty string, which is what an entry decodes to when
         * its key or value is missing.
         */
        static final MapEntryLite<String, String> defaultEntry;

        static {
            WireFormat.FieldType fieldType = WireFormat.FieldType.STRING;
            defaultEntry = MapEntryLite.newDefaultInstance(fieldType, "", fieldType, "");
        }

        /**
         * A holder class only. The entry is built when defaultEntry is first used, during parsing
         * or sizing.
         */
        private ExtraDefaultEntryHolder() {
        }
    }
}
