package viewtrack;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

/** Screen facts of the visual tracker. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** {"$screen_name": the activity's class name, "$title": its title}. */
    public static JSONObject getScreenInfo(Activity activity) {
        JSONObject info = new JSONObject();
        try {
            info.put("$screen_name", activity.getClass().getCanonicalName());
            CharSequence title = activity.getTitle();
            info.put("$title", title != null ? title.toString() : "");
        } catch (JSONException ignored) {
        }
        return info;
    }
}
