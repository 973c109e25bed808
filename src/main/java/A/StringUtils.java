/*
 * Concatenates three values into one string; each null prints as "null".
 */
package A;

// String building helper.
public final class StringUtils {

    private StringUtils() {
    }

    public static String w(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }
}
