package app.range;

// Stand-in for media3 (RTSP/DASH/Loader) internals that R8 merged into app.webview.bridge.TaggedHolder: not the vendor's code; only the members that file names.
public final class LoadScheduler {
    public static final load.RetryAction RETRY = new load.RetryAction(true);
    public static final load.RetryAction DONT_RETRY = new load.RetryAction(false);

    private LoadScheduler() {
    }
}
