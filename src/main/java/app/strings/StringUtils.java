/*
 * Joins values into strings: three objects by their string forms, or an int and a suffix appended
 * onto a caller's builder.
 */
package app.strings;

// String building helpers.
public final class StringUtils {

    private StringUtils() {
    }

    public static String concat(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    public static String appendField(StringBuilder sb, int value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
