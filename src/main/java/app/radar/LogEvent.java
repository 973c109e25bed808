package app.radar;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * A radar log event (AnrEvent type 3, GarvoTo leak type 5): subclasses fill {@link #json} and give
 * their type; EventWriter/SnapshotTask write {@link #toJson()} into the log file. One class under the
 * names its users import (event.LogEvent, logging.LogEvent, app.radar.LogEvent).
 */
public abstract class LogEvent {
    public final JSONObject json = new JSONObject();
    /** Unique name for a file that belongs to this event (e.g. the leak dump). */
    public final String fileName = UUID.randomUUID().toString();
    /** The event's id (AnrEvent names its stack file after it). */
    public final String id = UUID.randomUUID().toString();

    protected LogEvent() {
        try {
            json.put("logType", getType());
            json.put("time", System.currentTimeMillis());
        } catch (JSONException ignored) {
        }
    }

    public abstract int getType();

    public JSONObject toJson() {
        return json;
    }
}
