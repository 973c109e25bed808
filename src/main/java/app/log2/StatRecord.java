package app.log2;

import org.json.JSONObject;

// Base of the stat records (events, perf counts): each record adds its fields to the JSON.
public abstract class StatRecord {

    public JSONObject toJson() {
        return new JSONObject();
    }

    public String toJsonString() {
        JSONObject json = toJson();
        return json == null ? "" : json.toString();
    }
}
