// Stand-in for Tencent Matrix (not served): not Tencent's code; only the members this app calls; no monitoring engine.
package com.tencent.matrix.trace.core;

/** Only the on/off state of method tracing; no method is traced. */
public class AppMethodBeat {
    private static final AppMethodBeat instance = new AppMethodBeat();

    private volatile boolean alive;

    /** The time-refresh state (status: -2 expired, -1 stopped, 1 started, Integer.MAX_VALUE ready). */
    public static volatile int status = Integer.MAX_VALUE;
    public static final Object statusLock = new Object();
    public static final Object updateTimeLock = new Object();
    public static volatile boolean isPauseUpdateTime;
    public static volatile long sDiffTime;
    public static volatile long sCurrentDiffTime;

    /** Releases the method buffer; the stand-in keeps none, so only the status moves to stopped. */
    public static void realRelease() {
        synchronized (statusLock) {
            status = -1;
        }
    }

    public static AppMethodBeat getInstance() {
        return instance;
    }

    public void onStart() {
        alive = true;
    }

    public void forceStop() {
        alive = false;
    }

    public boolean isAlive() {
        return alive;
    }
}
