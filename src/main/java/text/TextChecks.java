/*
 * Null-tolerant checks: null counts as empty, and isNotBlank trims first, so whitespace-only text
 * counts as blank.
 */
package text;

/** Null-safe text checks. */
public final class TextChecks {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotBlank(CharSequence s) {
        return s != null && s.toString().trim().length() > 0;
    }
}
