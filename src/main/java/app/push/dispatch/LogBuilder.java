package app.push.dispatch;

import android.util.Log;
import app.analytics.UploadHub;
import app.analytics.UploadScheduler;
import app.diagnostics.util.ChannelEvent;
import app.entry.LogEntry;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

// One log record of a log channel ("momo-web", "momo-basic"): the fields that are set and the
// events added, as one JSON object that goes up in the log SDK's next batch (also logged under the channel's name).
public final class LogBuilder {
    public final String name;
    public String tag;
    public String type;
    public String event;
    public String action;
    public String group;
    public String module;
    public String message;
    public String target;
    public String errorCode;
    public String errCode;
    public String eventType;
    public Object eventId;
    public String bid;
    // d: the business id; e: the event or error code.
    public String d;
    public String e;
    private final List<ChannelEvent> events = new ArrayList<>();

    public LogBuilder(String name) {
        this.name = name;
    }

    public LogBuilder add(ChannelEvent item) {
        if (item != null) events.add(item);
        return this;
    }

    public LogBuilder addEvent(ChannelEvent item) {
        return add(item);
    }

    public LogBuilder addParam(ChannelEvent item) {
        return add(item);
    }

    public LogBuilder c(ChannelEvent item) {
        return add(item);
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("business", name);
            json.putOpt("tag", tag);
            json.putOpt("type", type);
            json.putOpt("event", event);
            json.putOpt("action", action);
            json.putOpt("group", group);
            json.putOpt("module", module);
            json.putOpt("message", message);
            json.putOpt("target", target);
            json.putOpt("errorCode", errorCode);
            json.putOpt("errCode", errCode);
            json.putOpt("eventType", eventType);
            json.putOpt("eventId", eventId);
            json.putOpt("bid", bid != null ? bid : d);
            json.putOpt("code", e);
            for (ChannelEvent item : events) {
                json.put(item.key, item.value == null ? JSONObject.NULL : item.value);
            }
        } catch (JSONException ex) {
            Log.w(name, "bad log field", ex);
        }
        return json;
    }

    /** Queues the record for the log SDK's batch upload (PublishTask) and wakes the upload loop waiting for one. */
    public void send() {
        JSONObject json = toJson();
        Log.i(name, json.toString());
        UploadHub hub = UploadHub.getInstance();
        if (hub.delegate == null) {
            hub.delegate = new UploadScheduler();
        }
        UploadScheduler scheduler = (UploadScheduler) hub.delegate;
        if (scheduler.queue.queue.offer(new LogEntry(json))) {
            synchronized (scheduler.lock) {
                scheduler.lock.notifyAll();
            }
        }
    }

    public void commit() {
        send();
    }

    public void e() {
        send();
    }
}
