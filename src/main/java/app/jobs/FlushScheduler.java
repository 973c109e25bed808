package app.jobs;

import java.util.concurrent.Executor;

/** A job owner that counts its pending and failed work and runs the flushes on its executor (FlushTask). */
public abstract class FlushScheduler extends JobOwner {
    public Executor executor;

    public abstract int pendingCount();

    public abstract int failedCount();
}
