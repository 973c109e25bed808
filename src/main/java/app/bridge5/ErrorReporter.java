package app.bridge5;

import com.galravan.mdlog.MDLog;

/** Where the web bridge reports errors it catches: the log. */
public final class ErrorReporter {
    private static final ErrorReporter instance = new ErrorReporter();

    private ErrorReporter() {
    }

    public static ErrorReporter getInstance() {
        return instance;
    }

    public static void logError(Throwable error) {
        MDLog.printErrStackTrace("MKBridge", error);
    }

    /** A failure while reporting another one (TaskRunnable's update-check log): logged, never thrown. */
    public static void report(Throwable error) {
        logError(error);
    }
}
