/*
 * Queues runnables on the main thread's message queue, where they run in posting order.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread. */
public final class UiThread {
    private static final Handler main = new Handler(Looper.getMainLooper());

    private UiThread() {
    }

    public static void post(Runnable runnable) {
        main.post(runnable);
    }
}
