/*
 * Holds small concatenation helpers; the StringBuilder variants append to and return the caller's
 * builder contents.
 */
package strings;

// String building helpers (channel names, paths, toString bodies).
public final class StringUtils {

    private StringUtils() {
    }

    public static String join(Object a, Object b) {
        return String.valueOf(a) + b;
    }

    /**
     * Mutates the given builder: a builder holding "a" with ("-", "b") returns "a-b" and keeps it.
     */
    public static String join(StringBuilder sb, Object separator, Object tail) {
        return sb.append(separator).append(tail).toString();
    }

    public static String concat(Object a, Object b) {
        return String.valueOf(a) + b;
    }

    public static String append(String text, String tail) {
        return text + tail;
    }

    // Channel name plus its suffix (already "." + suffix, or "").
    public static String getString(String name, String suffix) {
        // For example, ("push", ".vip") gives "push.vip", and an empty suffix leaves the name as
        // it is.
        return name + suffix;
    }

    public static String wrap(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    /**
     * Returns "null" for a null value instead of throwing.
     */
    public static String inspect(Object value) {
        return String.valueOf(value);
    }
}
