/*
 * Appends the value, then the end character, to the caller's builder and returns all its text.
 */
package util;

// String building helper.
public final class LogHelper {

    private LogHelper() {
    }

    public static String build(StringBuilder sb, Object value, char end) {
        return sb.append(value).append(end).toString();
    }
}
