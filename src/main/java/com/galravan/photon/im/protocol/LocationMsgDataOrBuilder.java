package com.galravan.photon.im.protocol;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Implemented by both LocationMsgData and its Builder, so code that only reads location data can
 * take either one. On a Builder, the getters show its current, not yet built, state.
 */
public interface LocationMsgDataOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <pre>
     *经纬度坐标系
     * </pre>
     *
     * <code>.com.galravan.photon.im.protocol.CoordinateSystem coordinateSystem = 1;</code>
     * @return The enum numeric value on the wire for coordinateSystem.
     */
    int getCoordinateSystemValue();
    /**
     * <pre>
     *经纬度坐标系
     * </pre>
     *
     * <code>.com.galravan.photon.im.protocol.CoordinateSystem coordinateSystem = 1;</code>
     * @return The coordinateSystem.
     */
    CoordinateSystem getCoordinateSystem();

    /**
     * <pre>
     *经度
     * </pre>
     *
     * <code>double lng = 2;</code>
     * @return The lng.
     */
    double getLng();

    /**
     * <pre>
     *纬度
     * </pre>
     *
     * <code>double lat = 3;</code>
     * @return The lat.
     */
    double getLat();

    /**
     * <pre>
     *地理位置
     * </pre>
     *
     * <code>string address = 4;</code>
     * @return The address.
     */
    String getAddress();
    /**
     * <pre>
     *地理位置
     * </pre>
     *
     * <code>string address = 4;</code>
     * @return The bytes for address.
     */
    com.google.protobuf.ByteString
    getAddressBytes();

    /**
     * <pre>
     *详细地区
     * </pre>
     *
     * <code>string detailedAddress = 5;</code>
     * @return The detailedAddress.
     */
    String getDetailedAddress();
    /**
     * <pre>
     *详细地区
     * </pre>
     *
     * <code>string detailedAddress = 5;</code>
     * @return The bytes for detailedAddress.
     */
    com.google.protobuf.ByteString
    getDetailedAddressBytes();

    /**
     * Returns the shared immutable default for this type, not the object it is called on.
     */
    @Override
    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
