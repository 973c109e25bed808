/*
 * Static logging helpers for the monitors. putBaseInfo stamps an issue's JSON with the device
 * model, brand, API level, OS release, package name and the current time.
 */
package logging;

import android.app.Application;
import android.os.Build;
import android.util.Log;
import org.json.JSONException;
import org.json.JSONObject;

// Log helper of the lag and memory monitors: formats and writes to android.util.Log, and adds the
// base device and app facts to an issue's JSON.
public final class MonitorLog {

    private MonitorLog() {
    }

    public static void info(String tag, String format, Object... args) {
        Log.i(tag, format(format, args));
    }

    public static void error(String tag, String format, Object... args) {
        Log.e(tag, format(format, args));
    }

    public static void logThrowable(String tag, Throwable e, String format, Object... args) {
        Log.e(tag, format(format, args), e);
    }

    /**
     * Adds the keys to the object it is given and returns that same object, so calls can be
     * chained; json must not be null.
     */
    public static JSONObject putBaseInfo(JSONObject json, Application app) throws JSONException {
        json.put("machine", Build.MODEL);
        json.put("brand", Build.BRAND);
        json.put("api", Build.VERSION.SDK_INT);
        json.put("os", Build.VERSION.RELEASE);
        // The package key is left out when no Application is passed; the other keys are always
        // written.
        if (app != null) json.put("package", app.getPackageName());
        json.put("time", System.currentTimeMillis());
        return json;
    }

    /**
     * A null format gives an empty line, and with no arguments the format is logged unchanged, so
     * "lag 50%" stays as written; otherwise String.format fills it in, so "lag %dms" with 120
     * gives "lag 120ms".
     */
    private static String format(String format, Object... args) {
        if (format == null) return "";
        return args == null || args.length == 0 ? format : String.format(format, args);
    }
}
