package m6;

import android.util.Log;

// Log helper of the tracker screens: writes to android.util.Log.
public final class Logger {

    private Logger() {
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
