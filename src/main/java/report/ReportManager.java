package report;

import android.util.Log;

/** Reports the outcome of each carrier request (operator source, type 1 number / 2 login, elapsed ms) to the log. */
public final class ReportManager {
    public static final ReportManager instance = new ReportManager();

    public void report(String appId, String source, String message, boolean success, int type, long elapsed) {
        Log.i("AuthReport", "appId=" + appId + " source=" + source + " type=" + type + " success=" + success + " ms=" + elapsed + " " + message);
    }
}
