package rtsp;

// Stand-in for media3 (RTSP/DASH/Loader) internals that R8 merged into app.webview.bridge.TaggedHolder: not the vendor's code; only the members that file names.
public final class DataLoadable implements app.range.LoadTask {
    public final Track track = new Track();
    public final Extractor extractor = new Extractor();
    public long seekPositionUs;
    public long seekTimestamp;

    public static final class Track {
        public android.net.Uri uri;
    }

    public static final class Extractor {
        public boolean firstPacketRead;
        public long firstTimestamp;
        public int firstSequenceNumber;
    }
}
