/*
 * Returns a non-null reference unchanged; a null one throws IllegalStateException without a
 * message.
 */
package app.util;

public final class Assertions {
    private Assertions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new IllegalStateException();
        }
        return reference;
    }
}
