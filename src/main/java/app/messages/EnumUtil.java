package app.messages;

/**
 * Enums that the minifier turned into ints: a constant is its ordinal plus one, and 0 stands for null.
 */
public final class EnumUtil {
    private EnumUtil() {
    }

    /** The constants of an enum of the given size, in declaration order: 1 to count. */
    public static int[] constants(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** The ordinal of a constant; null (0) throws, as calling ordinal() on null would. */
    public static int ordinal(int constant) {
        if (constant == 0) {
            throw new NullPointerException();
        }
        return constant - 1;
    }
}
