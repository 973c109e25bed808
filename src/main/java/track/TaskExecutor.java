/*
 * Holds one static single-thread executor, so jobs submitted to it run one at a time in submission
 * order; getInstance returns a singleton with no state.
 */
package track;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The auto-tracker's one background thread (event upload). */
public final class TaskExecutor {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static final TaskExecutor instance = new TaskExecutor();

    public static TaskExecutor getInstance() {
        return instance;
    }
}
