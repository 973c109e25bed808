package app.mk.bootstrap;

import java.util.LinkedHashMap;

/** A web view's offline state: its package bid and url, the resolved package dir, and dirs of other bids it loaded. */
public class CacheEntry {
    public Object bid;
    public Object url;
    public Object defaultFile;
    public Object fileMap = new LinkedHashMap<String, Object>();

    public CacheEntry(String bid, String url) {
        this.bid = bid;
        this.url = url;
    }
    private static volatile CacheEntry jobs;
    private static final java.util.concurrent.ScheduledExecutorService JOBS =
            java.util.concurrent.Executors.newSingleThreadScheduledExecutor();

    /** The push service's shared job scheduler (the context is not kept). */
    public static CacheEntry getInstance(android.content.Context context) {
        if (jobs == null) {
            jobs = new CacheEntry(null, null);
        }
        return jobs;
    }

    /** Runs the job on the scheduler's thread after delaySeconds. */
    public void schedule(Runnable job, int delaySeconds) {
        JOBS.schedule(job, delaySeconds, java.util.concurrent.TimeUnit.SECONDS);
    }
}
