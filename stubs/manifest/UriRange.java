package manifest;

// Stand-in for media3 (RTSP/DASH/Loader) internals that R8 merged into app.webview.bridge.TaggedHolder: not the vendor's code; only the members that file names.
public final class UriRange {
    public final long start;
    public final long length;

    public UriRange(long start, long length) {
        this.start = start;
        this.length = length;
    }
}
