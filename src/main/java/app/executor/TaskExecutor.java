package app.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Background work of the app_boot channels (marker bubbles are drawn here, off the main thread). */
public final class TaskExecutor {
    private static final ExecutorService pool = Executors.newCachedThreadPool();

    /** Runs the task on a pool thread; kind tells the callers' queues apart and does not change how it runs. */
    public static void execute(Runnable task, int kind) {
        pool.execute(task);
    }
}
