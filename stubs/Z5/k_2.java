package Z5;

// Stand-in for Guava (not in the build) internals that R8 merged into app.fep.Alignment (toIntExact): not the vendor's code; only the members that file names.
public final class k_2 {
    private k_2() {
    }

    /** Throws IllegalArgumentException with the template filled with value when expression is false. */
    public static void g(long value, String template, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(template, value));
        }
    }
}
