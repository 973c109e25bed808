/*
 * Plain string joins: each helper puts its arguments together in order, and a null part becomes
 * "null" through Java string conversion.
 */
package util;

// String building helpers (channel names, URLs, toString bodies).
public final class StringUtils {

    private StringUtils() {
    }

    // Channel name plus its suffix (already "." + suffix, or "").
    public static String qualify(String name, String suffix) {
        return name + suffix;
    }

    public static String addSuffix(String text, String suffix) {
        return text + suffix;
    }

    public static String append(String text, String tail) {
        return text + tail;
    }

    /**
     * String.valueOf keeps a null first argument from throwing, so concat(null, "x") gives
     * "nullx".
     */
    public static String concat(Object a, Object b) {
        return String.valueOf(a) + b;
    }

    public static String joinWith(String a, String separator, String b) {
        return a + separator + b;
    }

    /**
     * Changes the caller's builder and returns its whole content, not only the part just appended.
     */
    public static String appendWithSuffix(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String surround(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
