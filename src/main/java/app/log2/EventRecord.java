/*
 * Extends the parent record's JSON with an event id, type, time and content. It returns null, or
 * an empty string, when building the JSON fails.
 */
package app.log2;

import org.json.JSONException;
import org.json.JSONObject;

import app.logging.PushLog;

public final class EventRecord extends StatRecord {

    public String eventId;
    public int eventType;
    public long eventTime;
    public String eventContent;

    @Override
    public JSONObject toJson() {
        try {
            JSONObject jsonObject = super.toJson();
            if (null == jsonObject) {
                return null;
            }
            jsonObject.put("eventId", eventId);
            jsonObject.put("eventType", eventType);
            jsonObject.put("eventTime", eventTime);
            // A null content is written as an empty string, so the key is present whenever the
            // object is built.
            jsonObject.put("eventContent", eventContent == null ? "" : eventContent);
            return jsonObject;
        } catch (JSONException jsonException) {
            PushLog.logError(jsonException);
            return null;
        }
    }

    @Override
    public String toJsonString() {
        JSONObject jsonObject = this.toJson();
        // An empty string stands for a failed build, whether the parent returned null or a
        // JSONException was caught.
        if (null == jsonObject) {
            return "";
        }
        return jsonObject.toString();
    }
}
