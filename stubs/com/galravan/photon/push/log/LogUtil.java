// Stand-in for the photon push SDK (not served): not the maker's code; only the members this app calls.
package com.galravan.photon.push.log;

import android.util.Log;

/** The push SDK's log switch: debug lines are written only while it is open; errors always. */
public final class LogUtil {
    private static volatile boolean logOpen;

    private LogUtil() {
    }

    public static void setLogOpen(boolean open) {
        logOpen = open;
    }

    public static boolean isLogOpen() {
        return logOpen;
    }

    public static void d(String tag, String msg) {
        if (logOpen) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }
}
