/*
 * Each byte becomes two lower-case digits, high nibble first; byte -1 gives (b >> 4) & 15 = 15, so
 * "ff".
 */
package hex;

/** Lower-case hex text of bytes. */
public final class HexUtils {
    public static final String hexDigits = "0123456789abcdef";

    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(hexDigits.charAt((b >> 4) & 15)).append(hexDigits.charAt(b & 15));
        }
        return sb.toString();
    }
}
