package v0;

// Stand-in for media3 extractor internals (MPEG-PS seeking) that R8 merged into app.platform2.PlatformHandler: not the vendor's code; only the members that file names.
/** A byte array read from position b_3 up to limit c. */
public class m_2 {
    public byte[] a = new byte[0];
    public int b_3;
    public int c;

    /** Bytes left to read. */
    public int a() {
        return c - b_3;
    }

    /** Makes room for limit bytes and starts over. */
    public void D(int limit) {
        if (a.length < limit) {
            a = new byte[limit];
        }
        b_3 = 0;
        c = limit;
    }

    /** Reads data up to limit from the start. */
    public void E(byte[] data, int limit) {
        a = data;
        b_3 = 0;
        c = limit;
    }

    public void G(int position) {
        b_3 = position;
    }

    public void H(int bytes) {
        b_3 += bytes;
    }

    public int u() {
        return a[b_3++] & 0xFF;
    }

    public int A() {
        int value = (a[b_3] & 0xFF) << 8 | (a[b_3 + 1] & 0xFF);
        b_3 += 2;
        return value;
    }
}
