package timing;

import java.util.concurrent.Callable;

/**
 * Times the calls it runs (WorkRunnable 11's channel report): count, total, shortest and longest call in
 * nanoseconds, and the first start and last end in milliseconds. A call that throws gives null.
 */
public final class CallTimer {
    public long threshold;
    public long callCount;
    public long totalCallTime;
    public long maxCallTime;
    public long minCallTime;
    public long startTime;
    public long endTime;

    public Object call(Callable task) {
        long start = System.nanoTime();
        if (callCount == 0) {
            startTime = System.currentTimeMillis();
        }
        Object result;
        try {
            result = task.call();
        } catch (Exception e) {
            result = null;
        }
        long took = System.nanoTime() - start;
        callCount++;
        totalCallTime += took;
        maxCallTime = Math.max(maxCallTime, took);
        minCallTime = callCount == 1 ? took : Math.min(minCallTime, took);
        endTime = System.currentTimeMillis();
        return result;
    }
}
