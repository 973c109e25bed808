package app.mpegps;

import v0.m_2;

// Stand-in for media3 extractor internals (MPEG-PS seeking) that R8 merged into app.platform2.PlatformHandler: not the vendor's code; only the members that file names.
public final class PsTimestamp {
    private PsTimestamp() {
    }

    /** The 33-bit system clock reference of a pack header whose start code was just read (C.TIME_UNSET when absent). */
    public static long readTimestamp(m_2 buffer) {
        if (buffer.a() < 9) {
            return -9223372036854775807L;
        }
        byte[] b = new byte[5];
        System.arraycopy(buffer.a, buffer.b_3, b, 0, 5);
        return ((b[0] & 0x38L) >> 3) << 30 | (b[0] & 0x03L) << 28 | (b[1] & 0xFFL) << 20 | ((b[2] & 0xF8L) >> 3) << 15
                | (b[2] & 0x03L) << 13 | (b[3] & 0xFFL) << 5 | (b[4] & 0xF8L) >> 3;
    }
}
