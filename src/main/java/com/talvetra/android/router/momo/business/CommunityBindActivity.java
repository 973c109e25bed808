/*
 * Holds string keys and integer type codes for passing binding options between components. They
 * sit on a single class that cannot be instantiated elsewhere, with one shared INSTANCE.
 */
package com.talvetra.android.router.momo.business;

public final class CommunityBindActivity {
    public static final String SHOW_SUCUESSFUL_TOASTE = "show_toast";
    /**
     * 1: 新浪微博
     * 5: 绑定Feed
     * 6: 微信
     * 7: QZone
     */
    public static final String TYPE = "type";
    public static final CommunityBindActivity INSTANCE = new CommunityBindActivity();
    public static final String VALUE_APPID = "value_appid";
    public static final String VALUE_ENFORCE = "value_enforce";
    public static final String VALUE_KEY = "value_key";
    public static final String VALUE_SECRET = "value_secret";
    /**
     * Integer values for the TYPE key, matching the codes listed in the javadoc on TYPE.
     */
    public static final int TYPT_QZONE = 7;
    public static final int TYPT_WEIXIN = 6;
    public static final int TYPT_FEED = 5;
    public static final int TYPT_SINA = 1;

    /**
     * The private constructor keeps INSTANCE the only object.
     */
    private CommunityBindActivity() {
    }
}
