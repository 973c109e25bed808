package app.report.send;

// Stand-in for Firebase Crashlytics (report send with back-off) internals that R8 merged into app.executor.TaskRunnable (kind 6, which nothing constructs): not the vendor's code; only the members that file names.
public abstract class ReportSender {
    public final Counter eventCounter = new Counter();
    public double perMinute;
    public double base;

    public abstract void send(app.report.data.ReportData data, app.report.event.ReportEvent event);

    public abstract int getBackoffExponent();

    public static final class Counter {
        public final Object count = new java.util.concurrent.atomic.AtomicInteger();
    }
}
