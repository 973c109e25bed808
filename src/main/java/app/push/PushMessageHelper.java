/*
 * Reads big-endian numbers, fixed-size ids and typed values from a heap dump stream. Every
 * multi-byte read is built from single-byte reads, so end of stream raises EOFException instead of
 * returning partial data.
 */
package app.push;

import app.bytekey.ByteArrayWrapper;
import app.bytekey.TypeDef;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

// Big-endian readers of a heap dump stream: numbers, ids of the dump's id size, typed values.
public final class PushMessageHelper {

    private PushMessageHelper() {
    }

    private static int readByte(InputStream in) throws IOException {
        int b = in.read();
        // InputStream.read returns -1 at end of stream, which becomes an EOFException.
        if (b < 0) throw new EOFException();
        return b;
    }

    public static short readShort(InputStream in) throws IOException {
        // Java evaluates operands left to right, so the first byte is the high one; bytes 0x01
        // 0x02 give 258.
        return (short) ((readByte(in) << 8) | readByte(in));
    }

    public static int readInt(InputStream in) throws IOException {
        return (readByte(in) << 24) | (readByte(in) << 16) | (readByte(in) << 8) | readByte(in);
    }

    public static long readLong(InputStream in) throws IOException {
        // The low half is masked so its sign does not spread into the high bits; without it, a low
        // half of -1 would set all 64 bits.
        return ((long) readInt(in) << 32) | (readInt(in) & 0xffffffffL);
    }

    public static ByteArrayWrapper readId(int idSize, InputStream in) throws IOException {
        byte[] id = new byte[idSize];
        readFully(in, id, idSize);
        return new ByteArrayWrapper(id);
    }

    public static void readFully(InputStream in, byte[] buf, long length) throws IOException {
        int done = 0;
        while (done < length) {
            // Read may return fewer bytes than asked, so the loop keeps going until length bytes
            // are in the buffer.
            int n = in.read(buf, done, (int) (length - done));
            if (n < 0) throw new EOFException();
            done += n;
        }
    }

    public static void skipFully(InputStream in, long length) throws IOException {
        long left = length;
        while (left > 0) {
            long n = in.skip(left);
            // Skip may return 0 without being at the end, so one byte is read instead, which also
            // raises EOFException at the end of the stream.
            if (n <= 0) {
                readByte(in);
                n = 1;
            }
            left -= n;
        }
    }

    // One value of the given type: an id for objects, else the boxed primitive.
    public static Object readValue(InputStream in, TypeDef type, int idSize) throws IOException {
        switch (type.id) {
            case 2:
                return readId(idSize, in);
            case 4:
                return readByte(in) != 0;
            case 5:
                // The two bytes are taken as an unsigned 16-bit char value.
                return (char) readShort(in);
            case 6:
                return Float.intBitsToFloat(readInt(in));
            case 7:
                return Double.longBitsToDouble(readLong(in));
            case 8:
                // The byte is reread as signed, so 0xFF becomes -1.
                return (byte) readByte(in);
            case 9:
                return readShort(in);
            case 10:
                return readInt(in);
            case 11:
                return readLong(in);
            default:
                // Any type id outside the cases above cannot be read, since its size is unknown.
                throw new IllegalArgumentException("unknown type id " + type.id);
        }
    }
}
