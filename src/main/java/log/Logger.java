/*
 * Static wrappers over android.util.Log at info and warning level; a null message is logged as the
 * text "null".
 */
package log;

import android.util.Log;

// Log helper: writes to android.util.Log.
public final class Logger {
    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }
}
