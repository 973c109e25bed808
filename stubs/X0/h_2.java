package X0;

// Stand-in for media3 extractor internals (MPEG-PS seeking) that R8 merged into app.platform2.PlatformHandler: not the vendor's code; only the members that file names.
/** A timestamp search's outcome: type 0 found (at position), -1 the target lies before, -2 after, -3 none. */
public class h_2 {
    public static final h_2 d = new h_2(-9223372036854775807L, -3, -1L);

    public final long timestamp;
    public final int type;
    public final long position;

    public h_2(long timestamp, int type, long position) {
        this.timestamp = timestamp;
        this.type = type;
        this.position = position;
    }
}
