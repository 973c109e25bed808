package app.entry;

import org.json.JSONObject;

/** One log record waiting in the upload queue (UploadScheduler.queue); it goes up as its JSON text. */
public final class LogEntry {
    public final JSONObject json;

    public LogEntry(JSONObject json) {
        this.json = json;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
