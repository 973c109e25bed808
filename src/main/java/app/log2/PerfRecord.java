/*
 * Adds a code, a count and a latency to the parent record's JSON. On failure it falls back to null
 * for the object and an empty string for the text.
 */
package app.log2;

import org.json.JSONException;
import org.json.JSONObject;

import app.logging.PushLog;

public final class PerfRecord extends StatRecord {
    public int code;
    /**
     * Count and latency start at -1, so an unset value is written as -1 rather than 0, which a
     * real measurement could produce.
     */
    public long perfCounts = -1;
    public long perfLatencies = -1;

    @Override
    public JSONObject toJson() {
        try {
            JSONObject jsonObject = super.toJson();
            if (null == jsonObject) {
                return null;
            }
            jsonObject.put("code", code);
            jsonObject.put("perfCounts", perfCounts);
            jsonObject.put("perfLatencies", perfLatencies);
            return jsonObject;
        } catch (JSONException jsonException) {
            PushLog.logError(jsonException);
            return null;
        }
    }

    @Override
    public String toJsonString() {
        // Any failure in toJson, from the parent or from a put, ends here as an empty string.
        JSONObject jsonObject = this.toJson();
        if (null == jsonObject) {
            return "";
        }
        return jsonObject.toString();
    }
}
