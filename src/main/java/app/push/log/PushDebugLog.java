package app.push.log;

import android.util.Log;

// Debug log of the push client: writes to android.util.Log.
public final class PushDebugLog {
    private static final String TAG = "PushClient";

    private PushDebugLog() {
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
