package dash;

// Stand-in for media3 (RTSP/DASH/Loader) internals that R8 merged into app.webview.bridge.TaggedHolder: not the vendor's code; only the members that file names.
public interface SegmentIndex {
    long firstSegmentNum();

    long firstAvailableSegmentNum(long periodDurationUs, long nowUnixTimeUs);

    long segmentNumAt(long timeUs, long periodDurationUs);

    long timeOf(long segmentNum);

    long durationOf(long segmentNum, long periodDurationUs);

    manifest.UriRange segmentUrl(long segmentNum);

    long segmentCount(long periodDurationUs);

    long availableSegmentCount(long periodDurationUs, long nowUnixTimeUs);

    long nextSegmentAvailableTime(long periodDurationUs, long nowUnixTimeUs);

    boolean isExplicit();
}
