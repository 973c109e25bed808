/*
 * Holds concatenation and content-equality helpers for CharSequences.
 */
package text;

// String building and comparing helpers.
public final class StringUtils {

    private StringUtils() {
    }

    public static String concat(Object a, Object b) {
        return String.valueOf(a) + b;
    }

    /**
     * Compares text across CharSequence types: a StringBuilder "ab" equals a String "ab", two
     * nulls are equal, and null never equals non-null.
     */
    public static boolean isEqual(CharSequence a, CharSequence b) {
        if (a == b) return true;
        if (a == null || b == null) return false;
        return a.toString().equals(b.toString());
    }

    public static String appendAndBuild(StringBuilder sb, Object value, String suffix) {
        // Appends to the caller's builder, which keeps the added text.
        return sb.append(value).append(suffix).toString();
    }

    public static String format(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }
}
