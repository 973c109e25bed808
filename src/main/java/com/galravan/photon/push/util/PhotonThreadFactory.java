/*
 * Gives each thread it creates a name built from the "MMPush-" prefix and a counter starting at 1,
 * and logs it; PhotonExecutor uses it for its pool.
 */
package com.galravan.photon.push.util;

import app.fep.Alignment;

import com.galravan.mdlog.MDLog;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class PhotonThreadFactory implements ThreadFactory {
    /**
     * getAndIncrement is atomic, so concurrent newThread calls get distinct numbers.
     */
    private final AtomicInteger threadCounter = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable runnable) {
        String threadName = Alignment.createBuilder("MMPush-").append(threadCounter.getAndIncrement()).toString();
        MDLog.i("MoPush-", "PhotonThreadFactory -> newThread : %s", threadName);
        return new Thread(runnable, threadName);
    }
}
