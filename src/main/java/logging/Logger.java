/*
 * Static wrappers over android.util.Log under the tag "Logger"; warn is the only one that takes
 * its caller's tag.
 */
package logging;

import android.util.Log;

// Log helper: writes to android.util.Log.
public final class Logger {
    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void logError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /**
     * Logs the throwable's toString together with its stack trace at error level; logException
     * does the same.
     */
    public static void error(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }

    public static void logException(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
