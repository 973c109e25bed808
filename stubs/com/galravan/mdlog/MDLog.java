// Stand-in for the maker's logging SDK (com.galravan.mdlog): not the vendor's code; only the members this app calls.
// Writes to android.util.Log; the message is formatted with String.format only when arguments are given.
package com.galravan.mdlog;

import android.util.Log;

public final class MDLog {
    private MDLog() {
    }

    private static String format(String fmt, Object... args) {
        if (fmt == null) {
            return "";
        }
        return args == null || args.length == 0 ? fmt : String.format(fmt, args);
    }

    public static void d(String tag, String fmt, Object... args) {
        Log.d(tag, format(fmt, args));
    }

    public static void i(String tag, String fmt, Object... args) {
        Log.i(tag, format(fmt, args));
    }

    public static void w(String tag, String fmt, Object... args) {
        Log.w(tag, format(fmt, args));
    }

    public static void e(String tag, String fmt, Object... args) {
        Log.e(tag, format(fmt, args));
    }

    public static void printErrStackTrace(String tag, Throwable t) {
        Log.e(tag, "", t);
    }

    public static void printErrStackTrace(String tag, Throwable t, String fmt, Object... args) {
        Log.e(tag, format(fmt, args), t);
    }
}
