/*
 * Static helpers that log at info, warning or error level, running String.format only when
 * arguments are passed.
 */
package logger;

import android.util.Log;

// Log helper of the monitor services: formats and writes to android.util.Log.
public final class ServiceLog {

    private ServiceLog() {
    }

    public static void info(String tag, String format, Object... args) {
        Log.i(tag, format(format, args));
    }

    public static void warn(String tag, String format, Object... args) {
        Log.w(tag, format(format, args));
    }

    public static void error(String tag, Throwable e, String format, Object... args) {
        Log.e(tag, format(format, args), e);
    }

    /**
     * A null format gives an empty message; with no arguments the format is logged as written, so
     * a lone % is never parsed.
     */
    private static String format(String format, Object... args) {
        if (format == null) return "";
        return args == null || args.length == 0 ? format : String.format(format, args);
    }
}
