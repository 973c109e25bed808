package app.strings;

// Names made of a prefix and a number.
public final class LogHelper {

    private LogHelper() {
    }

    public static String format(int value, String prefix) {
        return prefix + value;
    }
}
