package event;

import org.json.JSONArray;

/** One thread's stack frames in an ANR stack file (AnrEvent.saveStackFile). */
public final class StackFrames {
    public final StackTraceElement[] frames;

    public StackFrames(StackTraceElement[] frames) {
        this.frames = frames != null ? frames : new StackTraceElement[0];
    }

    public JSONArray toJson() {
        JSONArray array = new JSONArray();
        for (StackTraceElement frame : frames) {
            array.put(frame.toString());
        }
        return array;
    }
}
