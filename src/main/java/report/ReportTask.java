/*
 * Holds one carrier-request outcome and hands it to a ReportManager when run, so a caller can give
 * it to an executor instead of reporting inline. Every field is final, so the report carries the
 * values captured at construction even if the caller's variables change.
 */
package report;

/** Sends one carrier-request report off the caller's thread. */
public final class ReportTask implements Runnable {
    private final ReportManager reporter;
    private final String appId;
    private final String source;
    private final String message;
    private final boolean success;
    private final int type;
    private final long elapsed;

    public ReportTask(ReportManager reporter, String appId, String source, String message, boolean success, int type, long elapsed) {
        this.reporter = reporter;
        this.appId = appId;
        this.source = source;
        this.message = message;
        this.success = success;
        this.type = type;
        this.elapsed = elapsed;
    }

    @Override
    public void run() {
        // Passes all six captured values through unchanged, in the same order that
        // ReportManager.report takes them.
        reporter.report(appId, source, message, success, type, elapsed);
    }
}
