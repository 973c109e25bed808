package track;

import android.util.Log;

// Log helper of the tracker: writes to android.util.Log.
public final class ErrorLogger {
    private static final String TAG = "Tracker";

    private ErrorLogger() {
    }

    public static void logException(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }

    public static void logError(String tag, Throwable e) {
        Log.e(tag, String.valueOf(e), e);
    }
}
