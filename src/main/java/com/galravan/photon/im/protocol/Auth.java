/*
 * Holds one authentication message of six scalar fields (app id, token, user id, device id, client
 * type, version) plus a string-to-string extra map, and converts it to and from the protobuf wire
 * format. Outside code changes a message only through Builder, which copies the wrapped instance
 * before each write and then calls the private setters and clear methods. Every static parse
 * method routes through DEFAULT_INSTANCE, whose dynamicMethod handles creation, merging, stream
 * decoding and parser lookup. writeTo and getSerializedSize walk the same fields in the same order
 * with the same skip rules. The extra map stays a frozen MapFieldLite until a write forces a
 * mutable copy.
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
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Fields follow proto3 presence: an empty string or a zero version counts as unset, so writeTo
 * skips it, getSerializedSize adds nothing for it, and the VISIT case treats it as missing.
 */
public final class Auth extends GeneratedMessageLite implements AuthOrBuilder {
    /**
     * Each tag on the wire is the field number shifted left by three bits, OR'd with the wire
     * type, so field 1 as a length-delimited string gives tag 10.
     */
    public static final int APPID_FIELD_NUMBER = 1;
    public static final int CLIENTTYPE_FIELD_NUMBER = 5;
    public static final int DEVICEID_FIELD_NUMBER = 4;
    public static final int EXTRA_FIELD_NUMBER = 100;
    /**
     * Built lazily on the first GET_PARSER request under a lock on the class; volatile so other
     * threads see the finished parser.
     */
    private static volatile Parser PARSER;
    public static final int TOKEN_FIELD_NUMBER = 2;
    public static final int USERID_FIELD_NUMBER = 3;
    public static final int VERSION_FIELD_NUMBER = 6;
    /**
     * Shared empty template used by every static parse method and by newBuilder; it is frozen in
     * the static block below so no caller can change it.
     */
    private static final Auth DEFAULT_INSTANCE;

    static {
        Auth defaultInstance = new Auth();
        DEFAULT_INSTANCE = defaultInstance;
        // makeImmutable reaches MAKE_IMMUTABLE in dynamicMethod, which freezes the extra map, so
        // any later write to this instance's map must first go through a mutable copy.
        defaultInstance.makeImmutable();
    }

    /**
     * Only combined with another message's bits during a merge visit.
     */
    private int bitField0_;
    private String appId_;
    /**
     * May hold a frozen map shared with another instance until internalGetMutableExtra replaces it
     * with a copy.
     */
    private MapFieldLite extra_;
    private String clientType_;
    private String deviceId_;
    private String token_;
    private String userId_;
    private int version_;

    /**
     * Every string starts as the empty string rather than null, which lets writeTo,
     * getSerializedSize and VISIT call isEmpty without null checks; version starts at 0 and the
     * map starts as the frozen empty map.
     */
    private Auth() {
        this.extra_ = MapFieldLite.emptyMapField();
        this.appId_ = "";
        this.token_ = "";
        this.userId_ = "";
        this.deviceId_ = "";
        this.clientType_ = "";
    }

    /**
     * Clearing stores the default instance's value, the empty string, so the field is then left
     * out when written.
     */
    private void clearAppId() {
        this.appId_ = getDefaultInstance().getAppId();
    }

    private void clearClientType() {
        this.clientType_ = getDefaultInstance().getClientType();
    }

    private void clearDeviceId() {
        this.deviceId_ = getDefaultInstance().getDeviceId();
    }

    private void clearToken() {
        this.token_ = getDefaultInstance().getToken();
    }

    private void clearUserId() {
        this.userId_ = getDefaultInstance().getUserId();
    }

    /**
     * Zero is the unset value, so after this the version is dropped from the encoded form.
     */
    private void clearVersion() {
        this.version_ = 0;
    }

    public static Auth getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private Map<String, String> getMutableExtraMap() {
        return this.internalGetMutableExtra();
    }

    private MapFieldLite internalGetExtra() {
        return this.extra_;
    }

    /**
     * Copy-on-write for the map: a frozen map, such as the empty one from the constructor or
     * DEFAULT_INSTANCE's, is replaced by a mutable copy before being returned, so callers can put
     * and remove without touching the shared original.
     */
    private MapFieldLite internalGetMutableExtra() {
        if (!this.extra_.isMutable()) {
            this.extra_ = this.extra_.mutableCopy();
        }

        return this.extra_;
    }

    /**
     * The builder starts from the empty default instance, and its first write copies that
     * instance.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Reads a varint length prefix and then that many bytes, so several messages can follow one
     * another on one stream.
     */
    public static Auth parseDelimitedFrom(InputStream stream) throws IOException {
        return (Auth) parseDelimitedFrom(DEFAULT_INSTANCE, stream);
    }

    public static Auth parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (Auth) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * getClass on a null value throws NullPointerException before the field changes, so null is
     * never stored.
     */
    private void setAppId(String value) {
        value.getClass();
        this.appId_ = value;
    }

    /**
     * Throws if the bytes are not valid UTF-8, then stores the decoded text; the field keeps only
     * the String form.
     */
    private void setAppIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.appId_ = value.toStringUtf8();
    }

    private void setClientType(String value) {
        value.getClass();
        this.clientType_ = value;
    }

    private void setClientTypeBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.clientType_ = value.toStringUtf8();
    }

    private void setDeviceId(String value) {
        value.getClass();
        this.deviceId_ = value;
    }

    private void setDeviceIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.deviceId_ = value.toStringUtf8();
    }

    private void setToken(String value) {
        value.getClass();
        this.token_ = value;
    }

    private void setTokenBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.token_ = value.toStringUtf8();
    }

    private void setUserId(String value) {
        value.getClass();
        this.userId_ = value;
    }

    private void setUserIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.userId_ = value.toStringUtf8();
    }

    private void setVersion(int value) {
        this.version_ = value;
    }

    /**
     * Null keys are rejected with NullPointerException rather than answered with false.
     */
    @Override
    public boolean containsExtra(String key) {
        if (key != null) {
            return this.internalGetExtra().containsKey(key);
        } else {
            throw new NullPointerException();
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Auth();
            // No field is required, so a non-null result (the default instance) reports every
            // message as initialized.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            // Only the map needs freezing; the other fields are immutable strings and an int.
            case MAKE_IMMUTABLE:
                this.extra_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            // Merges or copies field by field through the visitor, passing a presence flag for
            // both sides: non-empty for strings, non-zero for version. For a merge, this appId "a"
            // and other appId "" leave "a" in place, while other appId "b" replaces it.
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Auth other = (Auth) arg1;
                // x ^ true is the same as !x, so the flag is true for a non-empty string.
                boolean thisHasValue = this.appId_.isEmpty() ^ true;
                this.appId_ = visitor.visitString(thisHasValue, this.appId_, other.appId_.isEmpty() ^ true, other.appId_);
                thisHasValue = this.token_.isEmpty() ^ true;
                this.token_ = visitor.visitString(thisHasValue, this.token_, other.token_.isEmpty() ^ true, other.token_);
                thisHasValue = this.userId_.isEmpty() ^ true;
                this.userId_ = visitor.visitString(thisHasValue, this.userId_, other.userId_.isEmpty() ^ true, other.userId_);
                thisHasValue = this.deviceId_.isEmpty() ^ true;
                this.deviceId_ = visitor.visitString(thisHasValue, this.deviceId_, other.deviceId_.isEmpty() ^ true, other.deviceId_);
                thisHasValue = this.clientType_.isEmpty() ^ true;
                this.clientType_ = visitor.visitString(thisHasValue, this.clientType_, other.clientType_.isEmpty() ^ true, other.clientType_);
                thisHasValue = this.version_ != 0;
                int thisVersion = this.version_;
                int otherVersion = other.version_;

                this.version_ = visitor.visitInt(thisHasValue, thisVersion, otherVersion != 0, otherVersion);
                this.extra_ = visitor.visitMap(this.extra_, other.internalGetExtra());
                // Presence bits are combined only for the merge visitor; other visitors leave them
                // as they are.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }

                return this;
            // Reads tags until tag 0 (end of input) or a tag skipField refuses; a later copy of a
            // scalar field overwrites the earlier one, while each map entry is added to the map.
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;

                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            String value;
                            // Tag values: 10, 18, 26, 34 and 42 are fields 1 to 5 as
                            // length-delimited strings (wire type 2), 48 is field 6 as a varint (6
                            // << 3 | 0), and 802 is field 100 as length-delimited (100 << 3 | 2).
                            if (tag == 10) {
                                // Invalid UTF-8 in any string field makes the whole parse fail.
                                value = input.readStringRequireUtf8();
                                this.appId_ = value;
                            } else if (tag != 18) {
                                if (tag != 26) {
                                    if (tag != 34) {
                                        if (tag != 42) {
                                            if (tag != 48) {
                                                if (tag == 802) {
                                                    // The map may still be the frozen empty map set by
                                                    // the constructor, so it is copied before the entry
                                                    // is parsed into it.
                                                    if (!this.extra_.isMutable()) {
                                                        this.extra_ = this.extra_.mutableCopy();
                                                    }

                                                    // Each entry is its own length-delimited record
                                                    // holding a key and a value; a repeated key replaces
                                                    // the earlier value.
                                                    ExtraDefaultEntryHolder.defaultEntry.parseInto(this.extra_, input, extensionRegistry);
                                                } else if (!input.skipField(tag)) {
                                                    done = true;
                                                }
                                            } else {
                                                this.version_ = input.readInt32();
                                            }
                                        } else {
                                            value = input.readStringRequireUtf8();
                                            this.clientType_ = value;
                                        }
                                    } else {
                                        value = input.readStringRequireUtf8();
                                        this.deviceId_ = value;
                                    }
                                } else {
                                    value = input.readStringRequireUtf8();
                                    this.userId_ = value;
                                }
                            } else {
                                value = input.readStringRequireUtf8();
                                this.token_ = value;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
            // Stream merging falls through to this case after its loop, so both end at the return
            // of DEFAULT_INSTANCE below.
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking: the unlocked read avoids the lock once the parser
                // exists, and the second check inside the lock stops two threads from each
                // building one.
                if (PARSER == null) {
                    synchronized (Auth.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }

                return PARSER;
            // Any operation not handled above is refused.
            default:
                throw new UnsupportedOperationException();
        }

        return DEFAULT_INSTANCE;
    }

    @Override
    public String getAppId() {
        return this.appId_;
    }

    @Override
    public ByteString getAppIdBytes() {
        return ByteString.copyFromUtf8(this.appId_);
    }

    @Override
    public String getClientType() {
        return this.clientType_;
    }

    @Override
    public ByteString getClientTypeBytes() {
        return ByteString.copyFromUtf8(this.clientType_);
    }

    @Override
    public String getDeviceId() {
        return this.deviceId_;
    }

    @Override
    public ByteString getDeviceIdBytes() {
        return ByteString.copyFromUtf8(this.deviceId_);
    }

    @Override
    @Deprecated
    public Map<String, String> getExtra() {
        return this.getExtraMap();
    }

    @Override
    public int getExtraCount() {
        return this.internalGetExtra().size();
    }

    @Override
    public Map<String, String> getExtraMap() {
        return Collections.unmodifiableMap(this.internalGetExtra());
    }

    @Override
    public String getExtraOrDefault(String key, String defaultValue) {
        if (key != null) {
            MapFieldLite map = this.internalGetExtra();
            if (map.containsKey(key)) {
                defaultValue = (String) map.get(key);
            }

            return defaultValue;
        } else {
            throw new NullPointerException();
        }
    }

    @Override
    public String getExtraOrThrow(String key) {
        if (key != null) {
            MapFieldLite map = this.internalGetExtra();
            if (map.containsKey(key)) {
                return (String) map.get(key);
            } else {
                throw new IllegalArgumentException();
            }
        } else {
            throw new NullPointerException();
        }
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            // size and total take turns holding the running sum; each field adds tag, length and
            // bytes only when set, matching the skips in writeTo. An appId of "ab" alone costs 1
            // tag byte + 1 length byte + 2 bytes = 4.
            if (this.appId_.isEmpty()) {
                size = 0;
            } else {
                size = CodedOutputStream.computeStringSize(1, this.getAppId()) + 0;
            }

            int total = size;
            if (!this.token_.isEmpty()) {
                total = size + CodedOutputStream.computeStringSize(2, this.getToken());
            }

            size = total;
            if (!this.userId_.isEmpty()) {
                size = total + CodedOutputStream.computeStringSize(3, this.getUserId());
            }

            total = size;
            if (!this.deviceId_.isEmpty()) {
                total = size + CodedOutputStream.computeStringSize(4, this.getDeviceId());
            }

            size = total;
            if (!this.clientType_.isEmpty()) {
                size = total + CodedOutputStream.computeStringSize(5, this.getClientType());
            }

            total = size;
            if (this.version_ != 0) {
                total = size + CodedOutputStream.computeInt32Size(6, this.version_);
            }

            // Each map entry is sized as a field-100 record; its tag 802 needs two varint bytes,
            // and computeMessageSize includes them.
            Iterator iterator = this.internalGetExtra().entrySet().iterator();
            size = total;

            while (iterator.hasNext()) {
                Entry entry = (Entry) iterator.next();
                size += ExtraDefaultEntryHolder.defaultEntry.computeMessageSize(100, entry.getKey(), entry.getValue());
            }

            this.memoizedSerializedSize = size;
            return size;
        }
    }

    @Override
    public String getToken() {
        return this.token_;
    }

    @Override
    public ByteString getTokenBytes() {
        return ByteString.copyFromUtf8(this.token_);
    }

    @Override
    public String getUserId() {
        return this.userId_;
    }

    @Override
    public ByteString getUserIdBytes() {
        return ByteString.copyFromUtf8(this.userId_);
    }

    @Override
    public int getVersion() {
        return this.version_;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.appId_.isEmpty()) {
            output.writeString(1, this.getAppId());
        }

        if (!this.token_.isEmpty()) {
            output.writeString(2, this.getToken());
        }

        if (!this.userId_.isEmpty()) {
            output.writeString(3, this.getUserId());
        }

        if (!this.deviceId_.isEmpty()) {
            output.writeString(4, this.getDeviceId());
        }

        if (!this.clientType_.isEmpty()) {
            output.writeString(5, this.getClientType());
        }

        int version = this.version_;
        if (version != 0) {
            output.writeInt32(6, version);
        }

        // Map entries come last, each written as its own field-100 record in the map's iteration
        // order.
        Iterator iterator = this.internalGetExtra().entrySet().iterator();

        while (iterator.hasNext()) {
            Entry entry = (Entry) iterator.next();
            ExtraDefaultEntryHolder.defaultEntry.serializeTo(output, 100, entry.getKey(), entry.getValue());
        }

    }

    /**
     * Fills a fresh builder with every set field of prototype through the merge visitor.
     */
    public static Builder newBuilder(Auth prototype) {
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    public static Auth parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Auth) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static Auth parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Auth) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Auth parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Auth) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Auth parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Auth) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Auth parseFrom(InputStream stream) throws IOException {
        return (Auth) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static Auth parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Auth) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static Auth parseFrom(CodedInputStream input) throws IOException {
        return (Auth) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Auth parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Auth) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Wraps one Auth instance; each mutator first calls copyOnWrite so a message already returned
     * from build is not changed, then hands off to the private method of the same name on the
     * wrapped instance.
     */
    public static final class Builder extends GeneratedMessageLite.Builder implements AuthOrBuilder {
        public Builder clearAppId() {
            this.copyOnWrite();
            ((Auth) this.instance).clearAppId();
            return this;
        }

        public Builder clearClientType() {
            this.copyOnWrite();
            ((Auth) this.instance).clearClientType();
            return this;
        }

        public Builder clearDeviceId() {
            this.copyOnWrite();
            ((Auth) this.instance).clearDeviceId();
            return this;
        }

        /**
         * Goes through getMutableExtraMap, so a frozen map is copied and the copy cleared instead
         * of the shared map being changed.
         */
        public Builder clearExtra() {
            this.copyOnWrite();
            ((Auth) this.instance).getMutableExtraMap().clear();
            return this;
        }

        public Builder clearToken() {
            this.copyOnWrite();
            ((Auth) this.instance).clearToken();
            return this;
        }

        public Builder clearUserId() {
            this.copyOnWrite();
            ((Auth) this.instance).clearUserId();
            return this;
        }

        public Builder clearVersion() {
            this.copyOnWrite();
            ((Auth) this.instance).clearVersion();
            return this;
        }

        @Override
        public boolean containsExtra(String key) {
            if (key != null) {
                // Builder reads go straight to the wrapped instance and do not copy it.
                return ((Auth) this.instance).getExtraMap().containsKey(key);
            } else {
                throw new NullPointerException();
            }
        }

        @Override
        public String getAppId() {
            return ((Auth) this.instance).getAppId();
        }

        @Override
        public ByteString getAppIdBytes() {
            return ((Auth) this.instance).getAppIdBytes();
        }

        @Override
        public String getClientType() {
            return ((Auth) this.instance).getClientType();
        }

        @Override
        public ByteString getClientTypeBytes() {
            return ((Auth) this.instance).getClientTypeBytes();
        }

        @Override
        public String getDeviceId() {
            return ((Auth) this.instance).getDeviceId();
        }

        @Override
        public ByteString getDeviceIdBytes() {
            return ((Auth) this.instance).getDeviceIdBytes();
        }

        @Override
        @Deprecated
        public Map<String, String> getExtra() {
            return this.getExtraMap();
        }

        @Override
        public int getExtraCount() {
            return ((Auth) this.instance).getExtraMap().size();
        }

        @Override
        public Map<String, String> getExtraMap() {
            // Wraps the instance's read-only view once more; the result is still read-only.
            return Collections.unmodifiableMap(((Auth) this.instance).getExtraMap());
        }

        @Override
        public String getExtraOrDefault(String key, String defaultValue) {
            if (key != null) {
                Map<String, String> extraMap = ((Auth) this.instance).getExtraMap();
                if (extraMap.containsKey(key)) {
                    defaultValue = (String) extraMap.get(key);
                }

                return defaultValue;
            } else {
                throw new NullPointerException();
            }
        }

        @Override
        public String getExtraOrThrow(String key) {
            if (key != null) {
                Map<String, String> extraMap = ((Auth) this.instance).getExtraMap();
                if (extraMap.containsKey(key)) {
                    return (String) extraMap.get(key);
                } else {
                    throw new IllegalArgumentException();
                }
            } else {
                throw new NullPointerException();
            }
        }

        @Override
        public String getToken() {
            return ((Auth) this.instance).getToken();
        }

        @Override
        public ByteString getTokenBytes() {
            return ((Auth) this.instance).getTokenBytes();
        }

        @Override
        public String getUserId() {
            return ((Auth) this.instance).getUserId();
        }

        @Override
        public ByteString getUserIdBytes() {
            return ((Auth) this.instance).getUserIdBytes();
        }

        @Override
        public int getVersion() {
            return ((Auth) this.instance).getVersion();
        }

        /**
         * Adds every entry of values, replacing the value of any key already present.
         */
        public Builder putAllExtra(Map<String, String> values) {
            this.copyOnWrite();
            ((Auth) this.instance).getMutableExtraMap().putAll(values);
            return this;
        }

        public Builder putExtra(String key, String value) {
            // Both key and value are checked before copyOnWrite, so a rejected call leaves the
            // builder as it was.
            if (key == null) {
                throw new NullPointerException();
            } else if (value != null) {
                this.copyOnWrite();
                ((Auth) this.instance).getMutableExtraMap().put(key, value);
                return this;
            } else {
                throw new NullPointerException();
            }
        }

        /**
         * Removing an absent key is not an error; the instance is still copied.
         */
        public Builder removeExtra(String key) {
            if (key != null) {
                this.copyOnWrite();
                ((Auth) this.instance).getMutableExtraMap().remove(key);
                return this;
            } else {
                throw new NullPointerException();
            }
        }

        public Builder setAppId(String value) {
            // A null value reaches the instance setter, which throws NullPointerException after
            // the copy has been made.
            this.copyOnWrite();
            ((Auth) this.instance).setAppId(value);
            return this;
        }

        public Builder setAppIdBytes(ByteString value) {
            // Invalid UTF-8 is rejected by the instance setter after the copy.
            this.copyOnWrite();
            ((Auth) this.instance).setAppIdBytes(value);
            return this;
        }

        public Builder setClientType(String value) {
            this.copyOnWrite();
            ((Auth) this.instance).setClientType(value);
            return this;
        }

        public Builder setClientTypeBytes(ByteString value) {
            this.copyOnWrite();
            ((Auth) this.instance).setClientTypeBytes(value);
            return this;
        }

        public Builder setDeviceId(String value) {
            this.copyOnWrite();
            ((Auth) this.instance).setDeviceId(value);
            return this;
        }

        public Builder setDeviceIdBytes(ByteString value) {
            this.copyOnWrite();
            ((Auth) this.instance).setDeviceIdBytes(value);
            return this;
        }

        public Builder setToken(String value) {
            this.copyOnWrite();
            ((Auth) this.instance).setToken(value);
            return this;
        }

        public Builder setTokenBytes(ByteString value) {
            this.copyOnWrite();
            ((Auth) this.instance).setTokenBytes(value);
            return this;
        }

        public Builder setUserId(String value) {
            this.copyOnWrite();
            ((Auth) this.instance).setUserId(value);
            return this;
        }

        public Builder setUserIdBytes(ByteString value) {
            this.copyOnWrite();
            ((Auth) this.instance).setUserIdBytes(value);
            return this;
        }

        /**
         * Any int is accepted; setting 0 makes the field unset and drops it from the encoded form.
         */
        public Builder setVersion(int value) {
            this.copyOnWrite();
            ((Auth) this.instance).setVersion(value);
            return this;
        }

        /**
         * Private, so builders are obtained through Auth.newBuilder.
         */
        private Builder() {
            super(Auth.DEFAULT_INSTANCE);
        }
    }

    // Default string-to-string entry used to read and write the extra map.
    public static final class ExtraDefaultEntryHolder {
        static final MapEntryLite defaultEntry;

        static {
            WireFormat.FieldType fieldType = WireFormat.FieldType.STRING;
            // Key and value both use the STRING wire type with the empty string as their default.
            defaultEntry = MapEntryLite.newDefaultInstance(fieldType, "", fieldType, "");
        }

        private ExtraDefaultEntryHolder() {
        }
    }
}
