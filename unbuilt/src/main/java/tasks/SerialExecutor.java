/*
 * An executor whose enqueue runs tasks one after another by chaining each runnable onto the
 * previous pending result. execute passes work straight to the underlying executor, without that
 * ordering.
 */
package tasks;

import continuation.RunnableCallback;

import taskapi.PendingResultImpl;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor implements Executor {
    public final ExecutorService executor;

    /** 每有一个任务时，更新此值，假设再有一个任务时，就让它在上一个任务完成时执行 */
    public PendingResultImpl tail = com.bumptech.glide.c_2.o(null);
    public final Object lock = new Object();

    public SerialExecutor(ExecutorService executorService) {
        executor = executorService;
    }

    public final PendingResultImpl enqueue(Runnable runnable) {
        PendingResultImpl next;
        // The lock makes reading and replacing tail a single step, so two concurrent enqueues
        // cannot both chain onto the same predecessor.
        synchronized (lock) {
            next = tail.continueWith(executor, new RunnableCallback(18, runnable));
            tail = next;
        }
        return next;
    }

    public final void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
