/*
 * Lazily builds one shared scheduled pool on first use and runs tasks on it immediately, after a
 * delay, or as Callables returning a Future. Runnables are wrapped in WrappedRunnable when
 * ThreadConfig.debugEnabled is set; submitted Callables are not.
 */
package com.galravan.photon.push.util;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PhotonExecutor {
    private static final TimeUnit keepAliveUnit = TimeUnit.SECONDS;
    private static ScheduledThreadPoolExecutor executor;

    public static synchronized void execute(Runnable command) {
        // A zero delay makes this an immediate schedule, so execute and schedule share the
        // wrapping and the pool.
        schedule(command, 0, TimeUnit.NANOSECONDS);
    }

    /**
     * submit is not synchronized, but ensureExecutor is, so the pool is still created once.
     */
    public static Future submit(Callable callable) {
        ensureExecutor();
        return executor.submit(callable);
    }

    public static synchronized void schedule(Runnable cmd, long delay, TimeUnit unit) {
        ensureExecutor();
        Runnable r = ThreadConfig.debugEnabled ? new WrappedRunnable(cmd) : cmd;
        executor.schedule(r, delay, unit);
    }

    private static synchronized void ensureExecutor() {
        if (executor == null) {
            // Threads come from PhotonThreadFactory, and tasks the pool rejects go to
            // RejectedTaskHandler.
            executor = new ScheduledThreadPoolExecutor(0, new PhotonThreadFactory(), new RejectedTaskHandler());
            executor.setMaximumPoolSize(10);
            // Idle threads end after 30 seconds.
            executor.setKeepAliveTime(30, keepAliveUnit);
        }
    }
}
