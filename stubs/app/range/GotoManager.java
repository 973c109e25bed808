package app.range;

// Stand-in for media3 (RTSP/DASH/Loader) internals that R8 merged into app.webview.bridge.TaggedHolder: not the vendor's code; only the members that file names.
public interface GotoManager {
    void onLoadCompleted(LoadTask task, long elapsedRealtimeMs, long loadDurationMs);

    void onLoadCanceled(LoadTask task, long elapsedRealtimeMs, long loadDurationMs, boolean released);

    load.RetryAction onLoadError(LoadTask task, long elapsedRealtimeMs, long loadDurationMs, java.io.IOException error, int errorCount);
}
