package rtsp;

// Stand-in for media3 (RTSP/DASH/Loader) internals that R8 merged into app.webview.bridge.TaggedHolder: not the vendor's code; only the members that file names.
public final class UdpUnsupportedError extends playback.PlaybackError {
    public UdpUnsupportedError(String message) {
        super(message);
    }
}
