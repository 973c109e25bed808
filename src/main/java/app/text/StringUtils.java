/*
 * Static string helpers: null-tolerant equality, blank and empty tests, comma joining, a hex
 * digest and short concatenation shortcuts. Each method stands alone, and none of them reads the
 * class's static fields.
 */
package app.text;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.Iterator;

public abstract class StringUtils {

    public static final int ZERO;

    static {
        ZERO = 0;
        "&quot;".toCharArray();
        "&apos;".toCharArray();
        "".toCharArray();
        "".toCharArray();
        "".toCharArray();
    }

    /**
     * Returns false when either side is null, even both. Otherwise it checks identity, then
     * length, then String.equals for two Strings, and else scans char by char. A StringBuilder
     * "ab" against the String "ab" takes the scan and returns true.
     */
    public static boolean isEqual(CharSequence cs1, CharSequence cs2) {
        if (cs1 == null || cs2 == null) return false;
        if (cs1 == cs2) return true;
        final int len;
        if ((len = cs1.length()) != cs2.length()) return false;
        if ((cs1 instanceof String) && (cs2 instanceof String)) return cs1.equals(cs2);
        for (int i=0;i<len;i++) if (cs1.charAt(i) != cs2.charAt(i)) return false;
        return true;
    }

    /**
     * True for null, empty, or only whitespace per Character.isWhitespace; spaces and tabs alone
     * are blank, " a " is not.
     */
    public static boolean isBlank(CharSequence cs) {
        if (cs == null) return true;
        final int len;
        if ((len = cs.length()) == 0) return true;
        for (int i=0;i<len;i++) if (!Character.isWhitespace(cs.charAt(i))) return false;
        return true;
    }

    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    public static boolean isNotBlank(CharSequence cs) {
        return !isBlank(cs);
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    /**
     * Joins with a bare comma and no spaces, writing null items as nothing. For example, [a, null,
     * b] gives "a,,b", a single null gives "", an empty collection gives "" and a null collection
     * gives null.
     */
    public static String join(Collection collection) {
        if (collection == null) return null;
        Iterator iterator;
        if ((iterator = collection.iterator()) == null) return null;
        if (!iterator.hasNext()) return "";
        Object item = iterator.next();
        if (!iterator.hasNext()) return item == null ? "" : item.toString();
        StringBuilder builder = new StringBuilder(256);
        if (item != null) builder.append(item);
        while (iterator.hasNext()) {
            builder.append(",");
            item = iterator.next();
            if (item != null) builder.append(item);
        }
        return builder.toString();
    }

    /**
     * Hashes the default-charset bytes of s and writes each digest byte as two lowercase hex
     * digits, padding 0x0a to "0a". If the algorithm is unavailable, the stack trace is printed
     * and s is returned unchanged.
     */
    public static String digestHex(String s) {
        try {
            final byte[] bytes;
            MessageDigest digest = MessageDigest.getInstance("");
            digest.update(s.getBytes());
            bytes = digest.digest();
            int i;
            StringBuffer hexString = new StringBuffer();
            final int len = bytes.length;
            String h;
            for (i=0;i<len;i++) {
                h = Integer.toHexString(0xFF & bytes[i]);
                while (h.length() < 2) h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return s;
    }

    public static int mode;

    /**
     * String.valueOf and string concatenation both render null as "null", so concat(null, 1) gives
     * "null1".
     */
    public static String concat(Object a, Object b) {
        return String.valueOf(a) + b;
    }

    public static String concat(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    public static boolean hasText(CharSequence cs) {
        return !isBlank(cs);
    }

    /**
     * Appends to the caller's builder and leaves it changed, so later use of sb still holds value
     * and suffix.
     */
    public static String finish(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    // True for a non-empty path that does not end with "/" yet.
    public static boolean needsSeparator(String path) {
        return path != null && path.length() > 0 && !path.endsWith("/");
    }

}
