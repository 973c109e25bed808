/*
 * A two-mode task tied to a FlushScheduler that hands work to the scheduler's executor only when
 * there is something to do. Mode 0 checks the scheduler's pending count and any other mode checks
 * its failed count. The mode also picks which of two fixed task ids the task reports.
 */
package app.jobs;

import app.executor.DispatchTask;
import app.mk.bootstrap.BaseTask;

public final class FlushTask extends BaseTask {
    public final int mode;
    public final FlushScheduler owner;

    public FlushTask(FlushScheduler owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public final String getTaskId() {
        switch (this.mode) {
            case 0:
                return "100888";
            default:
                return "100889";
        }
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                FlushScheduler scheduler = this.owner;
                if (scheduler.pendingCount() > 0) {
                    // A positive count queues a DispatchTask carrying this task; a zero count does
                    // nothing.
                    scheduler.executor.execute(new DispatchTask(27, this));
                    return;
                }
                return;
            default:
                FlushScheduler scheduler2 = this.owner;
                if (scheduler2.failedCount() > 0) {
                    scheduler2.executor.execute(new DispatchTask(28, this));
                    return;
                }
                return;
        }
    }
}
