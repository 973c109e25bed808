package app.text;

// Message building for errors: a text with a number after it, or between two texts.
public final class LogHelper {

    private LogHelper() {
    }

    public static String prefixed(int value, String prefix) {
        return prefix + value;
    }

    public static StringBuilder between(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
