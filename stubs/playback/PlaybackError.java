package playback;

// Stand-in for media3 (RTSP/DASH/Loader) internals that R8 merged into app.webview.bridge.TaggedHolder: not the vendor's code; only the members that file names.
public class PlaybackError extends Exception {
    public PlaybackError(String message) {
        super(message);
    }

    public PlaybackError(String message, Throwable cause) {
        super(message, cause);
    }
}
