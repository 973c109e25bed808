/*
 * Joins five values into one string.
 */
package strings;

// String building helper.
public final class LogHelper {

    private LogHelper() {
    }

    public static String concat(Object a, Object b, Object c, Object d, Object e) {
        // String.valueOf on the first value makes a null first argument "null", so ("a", null, 1,
        // 'b', 2) gives "anullb2".
        return String.valueOf(a) + b + c + d + e;
    }
}
