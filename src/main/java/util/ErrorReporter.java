package util;

import android.util.Log;

// Reports a caught exception to android.util.Log.
public final class ErrorReporter {
    private static final String TAG = "Tracker";

    private ErrorReporter() {
    }

    public static void report(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }
}
