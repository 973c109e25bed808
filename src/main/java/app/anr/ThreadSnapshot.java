/*
 * Captures a thread's name and id, plus a one-line summary of id, state and priority, all at
 * construction, so later changes to the thread don't alter the snapshot.
 */
package app.anr;

import radar.util.RadarDefaults;

/**
 * 线程快照
 */
public final class ThreadSnapshot {

    public final boolean isMainThread;
    public final String threadName;
    public final long threadId;
    public final String threadInfo;

    public ThreadSnapshot(Thread thread, boolean isMainThread) {
        final String threadName = thread.getName();
        final long threadId = thread.getId();
        final int threadPriority = thread.getPriority();
        final Thread.State state = thread.getState();
        final long id = thread.getId();
        final int mode = RadarDefaults.mode;
        // For example: tid: 1 | state: WAITING | priority: 5.
        final String threadInfo = "tid: " + id + " | state: " + state.toString() + " | priority: " + threadPriority;

        this.threadName = threadName;
        this.threadId = threadId;
        this.threadInfo = threadInfo;
        this.isMainThread = isMainThread;

    }


}
