/*
 * Wraps a byte array so that it can act as a map key by its content: the constructor keeps its own
 * copy, and equality, hashing and the hex text all read that copy.
 */
package app.bytekey;

import java.util.Arrays;

public final class ByteArrayWrapper {
    public final byte[] bytes;

    public ByteArrayWrapper(byte[] source) {
        // The copy means later writes to the caller's array cannot change this key's hash; a null
        // source throws here.
        byte[] copy = new byte[source.length];
        this.bytes = copy;
        System.arraycopy(source, 0, copy, 0, source.length);
    }

    public final boolean equals(Object obj) {
        if (obj instanceof ByteArrayWrapper) {
            return Arrays.equals(this.bytes, ((ByteArrayWrapper) obj).bytes);
        }
        return false;
    }

    public final int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("");
        for (byte b : this.bytes) {
            // Hex digits are not zero-padded, so byte 0x0A prints as "a" rather than "0a".
            sb.append(Integer.toHexString(b & 255));
        }
        return sb.toString();
    }
}
