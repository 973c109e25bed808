package app.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The tracker bridge's background executor (one thread): the element-config pull runs on it. */
public final class TaskExecutor {
    public static ExecutorService executor;
    private static TaskExecutor instance;

    private TaskExecutor() {
    }

    /** Creates the executor on first use; callers read the static executor afterwards. */
    public static synchronized TaskExecutor getInstance() {
        if (instance == null) {
            executor = Executors.newSingleThreadExecutor();
            instance = new TaskExecutor();
        }
        return instance;
    }
}
