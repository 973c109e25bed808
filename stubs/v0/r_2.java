package v0;

// Stand-in for media3 extractor internals (MPEG-PS seeking) that R8 merged into app.platform2.PlatformHandler: not the vendor's code; only the members that file names.
/** Turns 90 kHz stream timestamps into microseconds. */
public class r_2 {
    public long b(long pts90Khz) {
        return pts90Khz * 1000000L / 90000L;
    }
}
