package scheduler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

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
}
