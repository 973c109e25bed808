package rtsp;

// Stand-in for media3 (RTSP/DASH/Loader) internals that R8 merged into app.webview.bridge.TaggedHolder: not the vendor's code; only the members that file names.
public final class PeriodTask implements Runnable {
    public final StreamPeriod period;
    public final int kind;

    public PeriodTask(StreamPeriod period, int kind) {
        this.period = period;
        this.kind = kind;
    }

    @Override
    public void run() {
        period.formatChanges++;
    }
}
