package app.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The push SDK's two executors: post runs work on its own background thread, dispatch delivers results on the main thread. */
public final class PushExecutors {
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();
    private static Handler mainHandler;

    private PushExecutors() {
    }

    public static void post(Runnable task) {
        worker.execute(task);
    }

    public static synchronized void dispatch(Runnable task) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(task);
    }
}
