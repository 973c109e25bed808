package work;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** A background lane: jobs run one after another, in the order launched, on one daemon thread. */
public final class WorkScope {
    private final ExecutorService executor;

    public WorkScope(String name) {
        executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        });
    }

    public void launch(Runnable job) {
        executor.execute(job);
    }
}
