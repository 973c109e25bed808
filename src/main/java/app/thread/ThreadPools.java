package app.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Background pools of the web bridge: 1 file writes (one thread), 2 bridge work, 3 package work. */
public final class ThreadPools {
    private static final ExecutorService files = Executors.newSingleThreadExecutor();
    private static final ExecutorService bridge = Executors.newCachedThreadPool();
    private static final ExecutorService packages = Executors.newFixedThreadPool(2);

    private ThreadPools() {
    }

    public static void execute(Runnable runnable, int pool) {
        (pool == 1 ? files : pool == 3 ? packages : bridge).execute(runnable);
    }
}
