/*
 * Runs the SDK's background tasks in submission order on one daemon thread. execute wraps each
 * task, so a Throwable goes to the callback set by setUnCatchExceptionCallback instead of ending
 * the worker.
 */
package com.mm.rifle;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The crash SDK's one worker thread; a task that throws is handed to the callback, the thread lives on. */
public final class ThreadUtils {
    public interface UnCatchExceptionCallback {
        void onException(Throwable throwable);
    }

    private static final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "rifle-worker");
        // As a daemon thread, the worker never keeps the process alive on its own.
        thread.setDaemon(true);
        return thread;
    });
    private static volatile UnCatchExceptionCallback callback;

    private ThreadUtils() {
    }

    public static void setUnCatchExceptionCallback(UnCatchExceptionCallback exceptionCallback) {
        callback = exceptionCallback;
    }

    public static void execute(Runnable runnable) {
        executor.execute(() -> {
            try {
                runnable.run();
            } catch (Throwable throwable) {
                // The volatile field is read once, so a concurrent reset to null cannot hit
                // between the check and the call. With no callback set, the throwable is dropped.
                UnCatchExceptionCallback current = callback;
                if (current != null) {
                    current.onException(throwable);
                }
            }
        });
    }
}
