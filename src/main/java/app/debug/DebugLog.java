package app.debug;

import android.util.Log;

import talvetra.com.mklibrary.core.base.ui.MKWebView;

/** Debug log of the web container: written only while MKWebView.debugEnabled is set. */
public final class DebugLog {
    private DebugLog() {
    }

    public static void log(String message) {
        if (MKWebView.debugEnabled) {
            Log.d("MKWebDebug", message);
        }
    }
}
