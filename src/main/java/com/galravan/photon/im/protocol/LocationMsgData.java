package com.galravan.photon.im.protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * Protobuf type {@code com.galravan.photon.im.protocol.LocationMsgData}
 */
public final class LocationMsgData extends
        GeneratedMessageLite<LocationMsgData,
                LocationMsgData.Builder> implements
        LocationMsgDataOrBuilder {
    /**
     * Both strings start as "" rather than null, so the isEmpty checks in size, write and merge
     * code never meet a null. A fresh message has coordinateSystem_ 0 and both doubles 0.0.
     */
    private LocationMsgData() {
        address_ = "";
        detailedAddress_ = "";
    }

    /**
     * Field numbers 1 to 5 are part of the wire format and appear inside the tags matched in
     * MERGE_FROM_STREAM. Changing one breaks reading of data already stored or sent.
     */
    public static final int COORDINATESYSTEM_FIELD_NUMBER = 1;
    private int coordinateSystem_;

    /**
     * <pre>
     *经纬度坐标系
     * </pre>
     *
     * <code>.com.galravan.photon.im.protocol.CoordinateSystem coordinateSystem = 1;</code>
     * @return The enum numeric value on the wire for coordinateSystem.
     */
    @Override
    public int getCoordinateSystemValue() {
        // Returns the stored number even when no CoordinateSystem constant matches it, because
        // decoding keeps whatever number arrives.
        return coordinateSystem_;
    }

    /**
     * <pre>
     *经纬度坐标系
     * </pre>
     *
     * <code>.com.galravan.photon.im.protocol.CoordinateSystem coordinateSystem = 1;</code>
     * @return The coordinateSystem.
     */
    @Override
    public CoordinateSystem getCoordinateSystem() {
        // A number with no matching constant maps to UNRECOGNIZED instead of null. The raw number
        // is still kept in coordinateSystem_ and is written back out unchanged.
        CoordinateSystem result = CoordinateSystem.forNumber(coordinateSystem_);
        return result == null ? CoordinateSystem.UNRECOGNIZED : result;
    }

    /**
     * <pre>
     *经纬度坐标系
     * </pre>
     *
     * <code>.com.galravan.photon.im.protocol.CoordinateSystem coordinateSystem = 1;</code>
     * @param value The enum numeric value on the wire for coordinateSystem to set.
     */
    private void setCoordinateSystemValue(int value) {
        coordinateSystem_ = value;
    }

    /**
     * <pre>
     *经纬度坐标系
     * </pre>
     *
     * <code>.com.galravan.photon.im.protocol.CoordinateSystem coordinateSystem = 1;</code>
     * @param value The coordinateSystem to set.
     */
    private void setCoordinateSystem(CoordinateSystem value) {
        // Calling getClass on a null argument throws NullPointerException, so null is rejected
        // before the field is touched.
        value.getClass();
        coordinateSystem_ = value.getNumber();
    }

    /**
     * <pre>
     *经纬度坐标系
     * </pre>
     *
     * <code>.com.galravan.photon.im.protocol.CoordinateSystem coordinateSystem = 1;</code>
     */
    private void clearCoordinateSystem() {
        coordinateSystem_ = 0;
    }

    public static final int LNG_FIELD_NUMBER = 2;
    private double lng_;

    /**
     * <pre>
     *经度
     * </pre>
     *
     * <code>double lng = 2;</code>
     * @return The lng.
     */
    @Override
    public double getLng() {
        return lng_;
    }

    /**
     * <pre>
     *经度
     * </pre>
     *
     * <code>double lng = 2;</code>
     * @param value The lng to set.
     */
    private void setLng(double value) {

        lng_ = value;
    }

    /**
     * <pre>
     *经度
     * </pre>
     *
     * <code>double lng = 2;</code>
     */
    private void clearLng() {

        lng_ = 0D;
    }

    public static final int LAT_FIELD_NUMBER = 3;
    private double lat_;

    /**
     * <pre>
     *纬度
     * </pre>
     *
     * <code>double lat = 3;</code>
     * @return The lat.
     */
    @Override
    public double getLat() {
        return lat_;
    }

    /**
     * <pre>
     *纬度
     * </pre>
     *
     * <code>double lat = 3;</code>
     * @param value The lat to set.
     */
    private void setLat(double value) {

        lat_ = value;
    }

    /**
     * <pre>
     *纬度
     * </pre>
     *
     * <code>double lat = 3;</code>
     */
    private void clearLat() {

        lat_ = 0D;
    }

    public static final int ADDRESS_FIELD_NUMBER = 4;
    private String address_;

    /**
     * <pre>
     *地理位置
     * </pre>
     *
     * <code>string address = 4;</code>
     * @return The address.
     */
    @Override
    public String getAddress() {
        return address_;
    }

    /**
     * <pre>
     *地理位置
     * </pre>
     *
     * <code>string address = 4;</code>
     * @return The bytes for address.
     */
    @Override
    public com.google.protobuf.ByteString
    getAddressBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(address_);
    }

    /**
     * <pre>
     *地理位置
     * </pre>
     *
     * <code>string address = 4;</code>
     * @param value The address to set.
     */
    private void setAddress(
            String value) {
        // Null is rejected the same way. A null stored here would otherwise make isEmpty throw
        // during size or write.
        value.getClass();

        address_ = value;
    }

    /**
     * <pre>
     *地理位置
     * </pre>
     *
     * <code>string address = 4;</code>
     */
    private void clearAddress() {

        // Resets to the default instance's value, which the constructor set to "".
        address_ = getDefaultInstance().getAddress();
    }

    /**
     * <pre>
     *地理位置
     * </pre>
     *
     * <code>string address = 4;</code>
     * @param value The bytes for address to set.
     */
    private void setAddressBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        address_ = value.toStringUtf8();
    }

    public static final int DETAILEDADDRESS_FIELD_NUMBER = 5;
    private String detailedAddress_;

    /**
     * <pre>
     *详细地区
     * </pre>
     *
     * <code>string detailedAddress = 5;</code>
     * @return The detailedAddress.
     */
    @Override
    public String getDetailedAddress() {
        return detailedAddress_;
    }

    /**
     * <pre>
     *详细地区
     * </pre>
     *
     * <code>string detailedAddress = 5;</code>
     * @return The bytes for detailedAddress.
     */
    @Override
    public com.google.protobuf.ByteString
    getDetailedAddressBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(detailedAddress_);
    }

    /**
     * <pre>
     *详细地区
     * </pre>
     *
     * <code>string detailedAddress = 5;</code>
     * @param value The detailedAddress to set.
     */
    private void setDetailedAddress(
            String value) {
        value.getClass();

        detailedAddress_ = value;
    }

    /**
     * <pre>
     *详细地区
     * </pre>
     *
     * <code>string detailedAddress = 5;</code>
     */
    private void clearDetailedAddress() {

        detailedAddress_ = getDefaultInstance().getDetailedAddress();
    }

    /**
     * <pre>
     *详细地区
     * </pre>
     *
     * <code>string detailedAddress = 5;</code>
     * @param value The bytes for detailedAddress to set.
     */
    private void setDetailedAddressBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        detailedAddress_ = value.toStringUtf8();
    }

    public static LocationMsgData parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static LocationMsgData parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LocationMsgData parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static LocationMsgData parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LocationMsgData parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static LocationMsgData parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LocationMsgData parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LocationMsgData parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LocationMsgData parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static LocationMsgData parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the immutable default instance. The builder copies before its first change, so
     * the shared default is never altered.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(LocationMsgData prototype) {
        // The result is the default instance merged with prototype, not prototype itself.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code com.galravan.photon.im.protocol.LocationMsgData}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    LocationMsgData, Builder>  implements
            LocationMsgDataOrBuilder {
        // Construct using com.galravan.photon.im.protocol.LocationMsgData.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <pre>
         *经纬度坐标系
         * </pre>
         *
         * <code>.com.galravan.photon.im.protocol.CoordinateSystem coordinateSystem = 1;</code>
         * @return The enum numeric value on the wire for coordinateSystem.
         */
        @Override
        public int getCoordinateSystemValue() {
            return ((LocationMsgData) instance).getCoordinateSystemValue();
        }
        /**
         * <pre>
         *经纬度坐标系
         * </pre>
         *
         * <code>.com.galravan.photon.im.protocol.CoordinateSystem coordinateSystem = 1;</code>
         * @param value The enum numeric value on the wire for coordinateSystem to set.
         * @return This builder for chaining.
         */
        public Builder setCoordinateSystemValue(int value) {
            // copyOnWrite runs before every change, so a message already returned by build() does
            // not change when the builder is used again.
            copyOnWrite();
            ((LocationMsgData) instance)
                    .setCoordinateSystemValue(value);
            return this;
        }
        /**
         * <pre>
         *经纬度坐标系
         * </pre>
         *
         * <code>.com.galravan.photon.im.protocol.CoordinateSystem coordinateSystem = 1;</code>
         * @return The coordinateSystem.
         */
        @Override
        public CoordinateSystem getCoordinateSystem() {
            return ((LocationMsgData) instance).getCoordinateSystem();
        }

        /**
         * <pre>
         *经纬度坐标系
         * </pre>
         *
         * <code>.com.galravan.photon.im.protocol.CoordinateSystem coordinateSystem = 1;</code>
         * @param value The coordinateSystem to set.
         * @return This builder for chaining.
         */
        public Builder setCoordinateSystem(CoordinateSystem value) {
            copyOnWrite();
            ((LocationMsgData) instance)
                    .setCoordinateSystem(value);
            return this;
        }
        /**
         * <pre>
         *经纬度坐标系
         * </pre>
         *
         * <code>.com.galravan.photon.im.protocol.CoordinateSystem coordinateSystem = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearCoordinateSystem() {
            copyOnWrite();
            ((LocationMsgData) instance)
                    .clearCoordinateSystem();
            return this;
        }

        /**
         * <pre>
         *经度
         * </pre>
         *
         * <code>double lng = 2;</code>
         * @return The lng.
         */
        @Override
        public double getLng() {
            return ((LocationMsgData) instance).getLng();
        }
        /**
         * <pre>
         *经度
         * </pre>
         *
         * <code>double lng = 2;</code>
         * @param value The lng to set.
         * @return This builder for chaining.
         */
        public Builder setLng(double value) {
            copyOnWrite();
            ((LocationMsgData) instance)
                    .setLng(value);
            return this;
        }
        /**
         * <pre>
         *经度
         * </pre>
         *
         * <code>double lng = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearLng() {
            copyOnWrite();
            ((LocationMsgData) instance)
                    .clearLng();
            return this;
        }

        /**
         * <pre>
         *纬度
         * </pre>
         *
         * <code>double lat = 3;</code>
         * @return The lat.
         */
        @Override
        public double getLat() {
            return ((LocationMsgData) instance).getLat();
        }
        /**
         * <pre>
         *纬度
         * </pre>
         *
         * <code>double lat = 3;</code>
         * @param value The lat to set.
         * @return This builder for chaining.
         */
        public Builder setLat(double value) {
            copyOnWrite();
            ((LocationMsgData) instance)
                    .setLat(value);
            return this;
        }
        /**
         * <pre>
         *纬度
         * </pre>
         *
         * <code>double lat = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearLat() {
            copyOnWrite();
            ((LocationMsgData) instance)
                    .clearLat();
            return this;
        }

        /**
         * <pre>
         *地理位置
         * </pre>
         *
         * <code>string address = 4;</code>
         * @return The address.
         */
        @Override
        public String getAddress() {
            return ((LocationMsgData) instance).getAddress();
        }
        /**
         * <pre>
         *地理位置
         * </pre>
         *
         * <code>string address = 4;</code>
         * @return The bytes for address.
         */
        @Override
        public com.google.protobuf.ByteString
        getAddressBytes() {
            return ((LocationMsgData) instance).getAddressBytes();
        }
        /**
         * <pre>
         *地理位置
         * </pre>
         *
         * <code>string address = 4;</code>
         * @param value The address to set.
         * @return This builder for chaining.
         */
        public Builder setAddress(
                String value) {
            copyOnWrite();
            ((LocationMsgData) instance)
                    .setAddress(value);
            return this;
        }
        /**
         * <pre>
         *地理位置
         * </pre>
         *
         * <code>string address = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearAddress() {
            copyOnWrite();
            ((LocationMsgData) instance)
                    .clearAddress();
            return this;
        }
        /**
         * <pre>
         *地理位置
         * </pre>
         *
         * <code>string address = 4;</code>
         * @param value The bytes for address to set.
         * @return This builder for chaining.
         */
        public Builder setAddressBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((LocationMsgData) instance)
                    .setAddressBytes(value);
            return this;
        }

        /**
         * <pre>
         *详细地区
         * </pre>
         *
         * <code>string detailedAddress = 5;</code>
         * @return The detailedAddress.
         */
        @Override
        public String getDetailedAddress() {
            return ((LocationMsgData) instance).getDetailedAddress();
        }
        /**
         * <pre>
         *详细地区
         * </pre>
         *
         * <code>string detailedAddress = 5;</code>
         * @return The bytes for detailedAddress.
         */
        @Override
        public com.google.protobuf.ByteString
        getDetailedAddressBytes() {
            return ((LocationMsgData) instance).getDetailedAddressBytes();
        }
        /**
         * <pre>
         *详细地区
         * </pre>
         *
         * <code>string detailedAddress = 5;</code>
         * @param value The detailedAddress to set.
         * @return This builder for chaining.
         */
        public Builder setDetailedAddress(
                String value) {
            copyOnWrite();
            ((LocationMsgData) instance)
                    .setDetailedAddress(value);
            return this;
        }
        /**
         * <pre>
         *详细地区
         * </pre>
         *
         * <code>string detailedAddress = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearDetailedAddress() {
            copyOnWrite();
            ((LocationMsgData) instance)
                    .clearDetailedAddress();
            return this;
        }
        /**
         * <pre>
         *详细地区
         * </pre>
         *
         * <code>string detailedAddress = 5;</code>
         * @param value The bytes for detailedAddress to set.
         * @return This builder for chaining.
         */
        public Builder setDetailedAddressBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((LocationMsgData) instance)
                    .setDetailedAddressBytes(value);
            return this;
        }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        // The protobuf lite runtime routes construction, merging, parsing and parser lookup
        // through this one switch. Any case not listed falls out and throws
        // UnsupportedOperationException.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new LocationMsgData();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor =
                        (Visitor) arg0;
                LocationMsgData other = (LocationMsgData) arg1;
                // Presence for each field means a non-zero or non-empty value, the same test
                // writeTo uses. The double fields pass each flag before its value; the others pass
                // both values first and the flags after.
                coordinateSystem_ = visitor.visitInt(
                        coordinateSystem_ != 0, coordinateSystem_, other.coordinateSystem_ != 0, other.coordinateSystem_);
                lng_ = visitor.visitDouble(
                        lng_ != 0D,
                        lng_,
                        other.lng_ != 0D,
                        other.lng_);
                lat_ = visitor.visitDouble(
                        lat_ != 0D,
                        lat_,
                        other.lat_ != 0D,
                        other.lat_);
                address_ = visitor.visitString(
                        !address_.isEmpty(), address_, !other.address_.isEmpty(), other.address_);
                detailedAddress_ = visitor.visitString(
                        !detailedAddress_.isEmpty(), detailedAddress_, !other.detailedAddress_.isEmpty(), other.detailedAddress_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        // Each tag is (field number << 3) | wire type. 8 is field 1 varint, 17 is
                        // field 2 fixed64, 25 is field 3 fixed64, 34 is field 4 length-delimited
                        // and 42 is field 5 length-delimited. A known field sent with another wire
                        // type does not match and goes to default.
                        switch (tag) {
                            // Field number 0 is never assigned, so tag 0 ends the loop.
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown or mismatched tags end up here. The loop also stops when
                                // this call returns false.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 8: {
                                int rawValue = input.readInt32();

                                // Stored without checking it against CoordinateSystem, so unknown
                                // numbers survive a decode and re-encode.
                                coordinateSystem_ = rawValue;
                                break;
                            }
                            case 17: {

                                // The 8 bytes are reinterpreted as IEEE 754 bits, the inverse of
                                // doubleToRawLongBits in writeTo.
                                lng_ = input.readDouble();
                                break;
                            }
                            case 25: {

                                lat_ = input.readDouble();
                                break;
                            }
                            case 34: {
                                String s = input.readStringRequireUtf8();

                                // Each case overwrites its field, so when a field appears more
                                // than once in the input the last occurrence wins.
                                address_ = s;
                                break;
                            }
                            case 42: {
                                String s = input.readStringRequireUtf8();

                                detailedAddress_ = s;
                                break;
                            }
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // Callers see a RuntimeException wrapping the protobuf error. Any other
                    // IOException is first turned into an InvalidProtocolBufferException that
                    // carries its message.
                    throw new RuntimeException(e);
                } catch (java.io.IOException e) {
                    throw new RuntimeException(
                            new com.google.protobuf.InvalidProtocolBufferException(
                                    e.getMessage()));
                } finally {
                }
            }
            // fall through
            case GET_DEFAULT_INSTANCE: {
                // Reached directly and also by fall-through after a stream merge, so a finished
                // merge returns DEFAULT_INSTANCE rather than this message.
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: PARSER is volatile, so a thread that sees it non-null
                // also sees a fully built parser. The inner check stops two threads from each
                // creating one.
                if (PARSER == null) {
                    synchronized (LocationMsgData.class) {
                        if (PARSER == null) {
                            PARSER =
                                    new DefaultInstanceBasedParser(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final LocationMsgData DEFAULT_INSTANCE;
    static {
        // The default instance is made immutable once, during class initialization, before any
        // getDefaultInstance, parse or newBuilder call can reach it.
        DEFAULT_INSTANCE = new LocationMsgData();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static LocationMsgData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<LocationMsgData> PARSER;

    public static Parser<LocationMsgData> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed. Once the size is set, later calls return it without
        // looking at the fields again.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Every condition here must match the one in writeTo, or the cached size would differ from
        // the bytes actually written. A value equal to WGS84's number is left out of the output.
        if (coordinateSystem_ != CoordinateSystem.WGS84.getNumber()) {
            size += CodedOutputStream
                    .computeTagSize(1) + CodedOutputStream.computeInt32SizeNoTag(coordinateSystem_);
        }
        // Doubles are written as a tag followed by 8 fixed bytes
        if (lng_ != 0D) {
            // Tags for fields below 16 fit in one byte (17 < 128), so a message with only lng set
            // is 1 + 8 = 9 bytes.
            size += CodedOutputStream
                    .computeTagSize(2) + 8;
        }
        // -0.0 compares equal to 0D, so negative zero is not written and decodes as +0.0. NaN
        // compares unequal, so NaN is written.
        if (lat_ != 0D) {
            size += CodedOutputStream
                    .computeTagSize(3) + 8;
        }
        // Empty strings are left out, matching writeTo; a reader then keeps its constructed "".
        if (!address_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(4, getAddress());
        }
        if (!detailedAddress_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(5, getDetailedAddress());
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Fields are written in field-number order. Readers accept any order because each tag
        // names its field.
        if (coordinateSystem_ != CoordinateSystem.WGS84.getNumber()) {
            output.writeInt32(1, coordinateSystem_);
        }
        if (lng_ != 0D) {
            // Raw bits carry NaN payloads through unchanged, matching longBitsToDouble on the read
            // side.
            output.writeDouble(2, lng_);
        }
        if (lat_ != 0D) {
            output.writeDouble(3, lat_);
        }
        if (!address_.isEmpty()) {
            output.writeString(4, getAddress());
        }
        if (!detailedAddress_.isEmpty()) {
            output.writeString(5, getDetailedAddress());
        }
    }
}
