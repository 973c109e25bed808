// Stand-in for the photon IM core SDK (not served): not the maker's code; only the members this app calls.
package com.galravan.photon.im;

import android.content.Context;
import android.content.SharedPreferences;

import com.galravan.photon.im.utils.AppContext;

/** The IM SDK's trace-report settings, kept in the app's preferences "photon_im" (before the SDK has a context: the defaults). */
public final class ImPreferenceUtils {
    private static final String ENABLE = "trace_report_enable";
    private static final String ERROR_ENABLE = "trace_report_error_enable";
    private static final String INTERVAL = "trace_report_interval";
    private static final String LAST_TIME = "trace_last_report_time";

    private ImPreferenceUtils() {
    }

    private static SharedPreferences prefs() {
        Context context = AppContext.getContext();
        return context == null ? null : context.getSharedPreferences("photon_im", Context.MODE_PRIVATE);
    }

    public static boolean getTraceReportEnable(boolean def) {
        SharedPreferences p = prefs();
        return p == null ? def : p.getBoolean(ENABLE, def);
    }

    public static void saveTraceReportEnable(boolean value) {
        SharedPreferences p = prefs();
        if (p != null) {
            p.edit().putBoolean(ENABLE, value).apply();
        }
    }

    public static void saveTraceReportErrorEnable(boolean value) {
        SharedPreferences p = prefs();
        if (p != null) {
            p.edit().putBoolean(ERROR_ENABLE, value).apply();
        }
    }

    public static int getTraceReportInterval(int def) {
        SharedPreferences p = prefs();
        return p == null ? def : p.getInt(INTERVAL, def);
    }

    public static void saveTraceReportInterval(int value) {
        SharedPreferences p = prefs();
        if (p != null) {
            p.edit().putInt(INTERVAL, value).apply();
        }
    }

    public static long getTraceLastReportTime(long def) {
        SharedPreferences p = prefs();
        return p == null ? def : p.getLong(LAST_TIME, def);
    }

    public static void saveTraceLastReportTime(long value) {
        SharedPreferences p = prefs();
        if (p != null) {
            p.edit().putLong(LAST_TIME, value).apply();
        }
    }
}
