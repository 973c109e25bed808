package bridge;

import com.galravan.mdlog.MDLog;

/** Log adapter of the MK bridge: one instance, writes through MDLog. */
public final class LogAdapter {
    private static final LogAdapter INSTANCE = new LogAdapter();

    public static LogAdapter getInstance() {
        return INSTANCE;
    }

    public static void logInfo(String message) {
        MDLog.i("MKLog", message);
    }
}
