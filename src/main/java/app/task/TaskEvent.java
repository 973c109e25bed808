package app.task;

import java.util.Map;

/** One MK global event: its name, the receivers it is meant for ("native", "mk") and its params. */
public final class TaskEvent {
    public final String name;
    public String[] targets;
    public Map params;

    public TaskEvent(String name) {
        this.name = name;
    }
}
