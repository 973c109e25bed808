// Stand-in for an HTTP client's idle-connection pool internals that R8 merged into app.executor.DispatchTask (kind 20): not the vendor's code; only the members that file names.
package queue;

import task.TimedTask;

import java.util.ArrayDeque;

/** The pool: its entries, how long an idle one may stay, how many idle ones it keeps, and whether a cleanup runs. */
public class TimedQueue {
    public final ArrayDeque<TimedTask> tasks = new ArrayDeque<>();
    public long delay;
    public int maxIdle;
    public boolean cleanupRunning;

    /** Above zero while the entry is still in use (and so not idle). */
    public long computeDelay(TimedTask task, long now) {
        return task.busy ? 1L : 0L;
    }
}
