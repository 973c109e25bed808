package v0;

// Stand-in for media3 extractor internals (MPEG-PS seeking) that R8 merged into app.platform2.PlatformHandler: not the vendor's code; only the members that file names.
public final class t {
    public static final byte[] f = new byte[0];

    private t() {
    }
}
