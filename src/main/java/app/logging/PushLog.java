/*
 * Static push-client logging helpers at info, warn and error level. All of them use tag
 * "PushClient" except i, which takes the caller's tag.
 */
package app.logging;

import android.util.Log;

// Log helper of the push client: writes to android.util.Log under one tag.
public final class PushLog {
    private static final String TAG = "PushClient";
    public static boolean debug;
    public static boolean verbose;

    private PushLog() {
    }

    public static void i(String tag, String msg) {
        // A null message is written as the text "null".
        Log.i(tag, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void logInfo(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void logWarn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void logError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /**
     * Uses the throwable's own text as the message and adds its stack trace.
     */
    public static void logError(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }

    public static void error(String msg, Throwable e) {
        Log.e(TAG, String.valueOf(msg), e);
    }
}
