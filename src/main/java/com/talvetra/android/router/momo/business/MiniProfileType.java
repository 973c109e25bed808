/*
 * Integer type codes for mini-profile contexts, held on a class that cannot be instantiated
 * elsewhere, with one INSTANCE.
 */
package com.talvetra.android.router.momo.business;

public final class MiniProfileType {
    public static final MiniProfileType INSTANCE = new MiniProfileType();

    public static final int TYPE_DIANDIAN = 3;
    public static final int TYPE_PARTY = 2;
    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_SINGLE_VIDEO_DETAIL = 4;
    public static final int TYPE_SOUL_MATCH = 6;
    public static final int TYPE_VCHAT_CARD = 5;
    /**
     * The codes are not contiguous: 1 to 6, then 10 and 11.
     */
    public static final int Type_DIANDIAN_FROM_LUA = 11;
    public static final int Type_DIANDIAN_LIKEME = 10;

    private MiniProfileType() {
    }
}
