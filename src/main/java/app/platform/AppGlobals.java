package app.platform;

import android.content.Context;

import o7.StringDecoder;

public abstract class AppGlobals {
    public static final String keyPrimary;
    public static final String keySecondary;
    public static Context appContext = null;
    /** The key SupportUtils.initDns starts the app's own HTTP-DNS instance under. */
    public static String dnsKey = "";

    static {
        keyPrimary = StringDecoder.c(new byte[]{});
        keySecondary = StringDecoder.c(new byte[]{});
    }
}
