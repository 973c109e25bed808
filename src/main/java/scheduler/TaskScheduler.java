package scheduler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** Runs submitted tasks on a shared background pool; the type picks the pool (3 = offline packages). */
public final class TaskScheduler {
    private static final ExecutorService[] pools = new ExecutorService[8];

    public static synchronized ExecutorService pool(int type) {
        int i = type < 0 || type >= pools.length ? 0 : type;
        if (pools[i] == null) {
            pools[i] = Executors.newCachedThreadPool();
        }
        return pools[i];
    }

    public static void submit(Runnable task, int type) {
        pool(type).execute(task);
    }

    /** The log batch loop's clock: one daemon thread, since a batch may wait there until the app comes back. */
    private static final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "TaskScheduler");
        thread.setDaemon(true);
        return thread;
    });

    /** Runs the task after the delay, then again each period after the last run ended. */
    public static ScheduledFuture schedule(Runnable task, long delay, long period, TimeUnit unit) {
        return clock.scheduleWithFixedDelay(task, delay, period, unit);
    }
}
