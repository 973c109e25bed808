package app.media;

import android.util.Log;

/** Log of the carrier one-click login code (tag "LogUtil"). */
public final class LogUtil {
    private static final String TAG = "LogUtil";
    private static final LogUtil INSTANCE = new LogUtil();

    private LogUtil() {
    }

    public static LogUtil getInstance() {
        return INSTANCE;
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void error(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }

    /** The characters of the text. */
    public static char[] toChars(String s) {
        return s.toCharArray();
    }
}
