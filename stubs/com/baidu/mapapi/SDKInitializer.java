// Stand-in for the Baidu map SDK and its Flutter base plugin (a map engine, not served): not Baidu's code; only the members this app calls; draws no map.
package com.baidu.mapapi;

import android.content.Context;

/** Holds the privacy consent and the context the map SDK was started with; starting needs the consent first. */
public final class SDKInitializer {
    private static volatile boolean agreePrivacy;
    private static volatile Context context;

    private SDKInitializer() {
    }

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    public static void initialize(Context context) {
        if (!agreePrivacy) {
            throw new IllegalStateException("the privacy consent must be given before initialize");
        }
        SDKInitializer.context = context.getApplicationContext();
    }
}
