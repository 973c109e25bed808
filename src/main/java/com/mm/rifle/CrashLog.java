package com.mm.rifle;

import android.util.Log;

/** The crash SDK's own log: to the app's logger when one is set (Rifle.setLogger), else to logcat while printing is on. */
public final class CrashLog {
    private static final String TAG = "Rifle";
    public static volatile ICrashLog sCrashLogImpl;

    private CrashLog() {
    }

    public static void i(String msg) {
        ICrashLog log = sCrashLogImpl;
        if (log != null) {
            log.i(TAG, msg);
        } else if (RifleLog.printConsole) {
            Log.i(TAG, msg);
        }
    }

    public static void e(String msg) {
        ICrashLog log = sCrashLogImpl;
        if (log != null) {
            log.e(TAG, msg);
        } else if (RifleLog.printConsole) {
            Log.e(TAG, msg);
        }
    }

    public static void e(String msg, Throwable throwable) {
        ICrashLog log = sCrashLogImpl;
        if (log != null) {
            log.e(TAG, msg);
            log.printError(TAG, throwable);
        } else if (RifleLog.printConsole) {
            Log.e(TAG, msg, throwable);
        }
    }
}
