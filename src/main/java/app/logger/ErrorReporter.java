package app.logger;

import android.util.Log;

// Reports a caught exception to android.util.Log.
public final class ErrorReporter {
    private static final String TAG = "WebBridge";

    private ErrorReporter() {
    }

    public static void report(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }
}
