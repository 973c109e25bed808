package rtsp;

// Stand-in for media3 (RTSP/DASH/Loader) internals that R8 merged into app.webview.bridge.TaggedHolder: not the vendor's code; only the members that file names.
public final class StreamPeriod {
    public static final long TIME_UNSET = -9223372036854775807L;
    public boolean usingTcp;
    public boolean prepared;
    public boolean notifyDiscontinuity;
    public int portRetryCount;
    public int formatChanges;
    public long pendingSeekPositionUs = TIME_UNSET;
    public long requestedSeekPositionUs = TIME_UNSET;
    public long pendingTcpRetrySeekPositionUs = TIME_UNSET;
    public long bufferedPositionUs;
    public playback.PlaybackError playbackError;
    public java.io.IOException preparationError;
    public final java.util.List selectedLoadInfos = new java.util.ArrayList();
    public final java.util.List loaderWrappers = new java.util.ArrayList();
    public final Listener listener = new Listener();
    public final Client client = new Client();
    public android.os.Handler handler;

    public static void retryWithTcp(StreamPeriod period) {
        period.usingTcp = true;
    }

    public boolean isSeekPending() {
        return pendingSeekPositionUs != TIME_UNSET;
    }

    public void seekTo(long positionUs) {
        requestedSeekPositionUs = positionUs;
        pendingSeekPositionUs = positionUs;
    }

    public long getBufferedPosition() {
        return bufferedPositionUs;
    }

    public static final class Listener {
        public StreamSource source;
    }

    public static final class Client {
        public int state;
    }
}
