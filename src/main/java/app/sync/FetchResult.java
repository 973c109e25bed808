package app.sync;

import org.json.JSONException;
import org.json.JSONObject;

/** One prefetched reply: its data and what the request and its processing cost (ms; -1 when not measured). */
public final class FetchResult {
    public Object data;
    public long requestCost;
    public long processCost;

    public void setData(JSONObject data) {
        this.data = data;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("data", data);
            json.put("requestCost", requestCost);
            json.put("processCost", processCost);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }
}
