package app.core;

import android.util.Log;
import java.util.HashMap;
import java.util.Iterator;
import org.json.JSONObject;

// Log helper of the tracker bridge: errors to android.util.Log, and a JSON object as a map.
public final class TrackerUtils {
    private static final String TAG = "Tracker";

    private TrackerUtils() {
    }

    public static void logError(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }

    // The top-level entries of the object; null gives an empty map.
    public static HashMap<String, Object> toMap(JSONObject json) {
        HashMap<String, Object> map = new HashMap<>();
        if (json == null) return map;
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, json.opt(key));
        }
        return map;
    }
}
