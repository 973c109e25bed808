package app.mk.bootstrap;

import android.content.Context;

import com.galravan.mdlog.MDLog;

/** The wake-up outcome: code 1007 success, 1008 a bad message; source is the waker or the entry type. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Context context, String source, int code, String message) {
        MDLog.i("Wakeup", code + " " + source + ": " + message);
    }
}
