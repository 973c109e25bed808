/*
 * Holds one reported stack trace's fields. toJson turns them into the JSON object that
 * CrashReporter writes to a report file, with the fixed type CUSTOM_STACK.
 */
package crash;

import org.json.JSONException;
import org.json.JSONObject;

/** One reported stack trace, as it is written into the crash folder. */
public final class StackTraceRecord {
    public final String userId;
    public final String extra;
    public final String details;
    public final String name;
    public final String topFrame;
    /**
     * Also the first part of the report file name that CrashReporter builds.
     */
    public final long time;
    public final String stack;

    public StackTraceRecord(String userId, String extra, String details, String name, String topFrame, long time, String stack) {
        this.userId = userId;
        this.extra = extra;
        this.details = details;
        this.name = name;
        this.topFrame = topFrame;
        this.time = time;
        this.stack = stack;
    }

    /**
     * A null string field is left out of the object, because JSONObject.put with a null value
     * removes the key. time is written as a number.
     */
    public JSONObject toJson() throws JSONException {
        return new JSONObject()
                .put("type", "CUSTOM_STACK")
                .put("userId", userId)
                .put("name", name)
                .put("details", details)
                .put("topFrame", topFrame)
                .put("stack", stack)
                .put("extra", extra)
                .put("time", time);
    }
}
