package event;

import org.json.JSONException;
import org.json.JSONObject;

/** One thread in an ANR stack file: name, id, "tid | state | priority" line and its frames. */
public final class ThreadRecord {
    public final String name;
    public final long id;
    public final String info;
    public final StackFrames frames;

    public ThreadRecord(String name, long id, String info, StackFrames frames) {
        this.name = name;
        this.id = id;
        this.info = info;
        this.frames = frames;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("threadName", name);
            json.put("threadId", id);
            json.put("threadInfo", info);
            json.put("stack", frames.toJson());
        } catch (JSONException ignored) {
        }
        return json;
    }
}
