// Stand-in for the photon IM core SDK (not served): not the maker's code; only the members this app calls.
package com.galravan.photon.im.utils;

import android.content.Context;

/** The IM SDK's holder of the application context and the IM app id, set when the SDK is initialized. */
public final class AppContext {
    private static volatile Context context;
    private static volatile String appId;

    private AppContext() {
    }

    public static void init(Context ctx, String imAppId) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        appId = imAppId;
    }

    public static Context getContext() {
        return context;
    }

    public static String getAppId() {
        return appId;
    }
}
