package com.galravan.photon.im.protocol;

import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code com.galravan.photon.im.protocol.HashAlg}
 */
public enum HashAlg
        implements Internal.EnumLite {
    /**
     * <code>NONE = 0;</code>
     */
    NONE(0),
    /**
     * <code>MD5 = 1;</code>
     */
    MD5(1),
    /**
     * <code>SHA1 = 2;</code>
     */
    SHA1(2),
    /**
     * <code>SHA256 = 3;</code>
     */
    SHA256(3),
    /**
     * Stands for wire numbers with no constant here. forNumber never returns it.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>NONE = 0;</code>
     */
    public static final int NONE_VALUE = 0;
    /**
     * <code>MD5 = 1;</code>
     */
    public static final int MD5_VALUE = 1;
    /**
     * <code>SHA1 = 2;</code>
     */
    public static final int SHA1_VALUE = 2;
    /**
     * <code>SHA256 = 3;</code>
     */
    public static final int SHA256_VALUE = 3;


    /**
     * For UNRECOGNIZED this is -1, which is not one of the numbered values below.
     */
    @Override
    public final int getNumber() {
        return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static HashAlg valueOf(int value) {
        // Same as forNumber, including null for unknown numbers.
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static HashAlg forNumber(int value) {
        // Must match the constructor arguments above. Any other number gives null, not
        // UNRECOGNIZED, so callers must handle null.
        switch (value) {
            case 0:
                return NONE;
            case 1:
                return MD5;
            case 2:
                return SHA1;
            case 3:
                return SHA256;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<HashAlg>
    internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * The protobuf runtime uses this to map wire numbers to constants. It delegates to forNumber,
     * so an unknown number maps to null.
     */
    private static final Internal.EnumLiteMap<
            HashAlg> internalValueMap =
            new Internal.EnumLiteMap<
                    HashAlg>() {
                public HashAlg findValueByNumber(int number) {
                    return HashAlg.forNumber(number);
                }
            };

    /**
     * Wire number of this constant.
     */
    private final int value;

    private HashAlg(int value) {
        this.value = value;
    }
}
