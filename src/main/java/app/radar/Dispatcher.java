package app.radar;

import java.util.concurrent.Callable;

/**
 * Runs the EventWriter thread's file snapshots (DispatchTask 15 → SnapshotTask). The writer clears
 * its batch right after posting, so a post runs the task to its end on the posting thread (already
 * the writer's own background thread) and gives back its result; a failure counts as false.
 */
public final class Dispatcher {
    public static final Dispatcher instance = new Dispatcher();

    private Dispatcher() {
    }

    public Object post(Callable task) {
        try {
            return task.call();
        } catch (Exception e) {
            return Boolean.FALSE;
        }
    }
}
