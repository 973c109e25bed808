package X0;

// Stand-in for media3 extractor internals (MPEG-PS seeking) that R8 merged into app.platform2.PlatformHandler: not the vendor's code; only the members that file names.
/** A readable media input: its length c and current position d. */
public class k_2 {
    public long c;
    public long d;
    public byte[] data = new byte[0];

    /** Copies length bytes from the current position into target at offset (the position stays). */
    public boolean m(byte[] target, int offset, int length, boolean allowEndOfInput) {
        int start = (int) d;
        if (start + length > data.length) {
            if (allowEndOfInput) {
                return false;
            }
            throw new IndexOutOfBoundsException("peek past the end");
        }
        System.arraycopy(data, start, target, offset, length);
        return true;
    }
}
