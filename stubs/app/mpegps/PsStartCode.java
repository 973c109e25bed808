package app.mpegps;

// Stand-in for media3 extractor internals (MPEG-PS seeking) that R8 merged into app.platform2.PlatformHandler: not the vendor's code; only the members that file names.
public final class PsStartCode {
    private PsStartCode() {
    }

    /** The big-endian int at position. */
    public static int peekInt(byte[] data, int position) {
        return (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16 | (data[position + 2] & 0xFF) << 8 | (data[position + 3] & 0xFF);
    }
}
