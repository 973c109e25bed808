// Stand-in for Tencent Matrix (not served), under the name this code imports: not Tencent's code; only the members this app calls; no monitoring engine.
package log;

import android.app.Application;
import android.os.Build;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/** Matrix's log calls, written to the Android log; {@link #fillDeviceInfo} adds the device fields of a report. */
public final class TraceLog {
    private TraceLog() {
    }

    private static String format(String format, Object... args) {
        return args == null || args.length == 0 ? format : String.format(format, args);
    }

    public static void info(String tag, String format, Object... args) {
        Log.i(tag, format(format, args));
    }

    public static void error(String tag, String format, Object... args) {
        Log.e(tag, format(format, args));
    }

    public static void printError(String tag, Throwable throwable, String format, Object... args) {
        Log.e(tag, format(format, args), throwable);
    }

    public static JSONObject fillDeviceInfo(JSONObject object, Application application) throws JSONException {
        object.put("machine", Build.MODEL);
        object.put("api", Build.VERSION.SDK_INT);
        object.put("process", application == null ? null : application.getPackageName());
        return object;
    }
}
