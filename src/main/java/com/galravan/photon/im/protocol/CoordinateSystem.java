package com.galravan.photon.im.protocol;

import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code com.galravan.photon.im.protocol.CoordinateSystem}: the coordinate system
 * of LocationMsgData. Only the zero value is known; other wire numbers read as UNRECOGNIZED and
 * stay available through getCoordinateSystemValue.
 */
public enum CoordinateSystem
        implements Internal.EnumLite {
    /**
     * <code>WGS84 = 0;</code>
     */
    WGS84(0),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>WGS84 = 0;</code>
     */
    public static final int WGS84_VALUE = 0;

    @Override
    public final int getNumber() {
        return value;
    }

    public static CoordinateSystem forNumber(int value) {
        switch (value) {
            case 0:
                return WGS84;
            default:
                return null;
        }
    }

    private final int value;

    private CoordinateSystem(int value) {
        this.value = value;
    }
}
