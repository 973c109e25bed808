/*
 * Both methods build the same text from two values; a null on either side becomes the word null.
 */
package common;

// String building helpers.
public final class StringUtils {

    private StringUtils() {
    }

    public static String concat(Object a, Object b) {
        return String.valueOf(a) + b;
    }

    public static String join(Object a, Object b) {
        return String.valueOf(a) + b;
    }
}
