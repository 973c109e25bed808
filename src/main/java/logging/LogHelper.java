package logging;

import java.util.List;

// Message and key building helpers.
public final class LogHelper {

    private LogHelper() {
    }

    // The prefix followed by the number.
    public static String getValue(int value, String prefix) {
        return prefix + value;
    }

    // The error for an entry that should not be there.
    public static IllegalStateException build(int index, List<?> list) {
        return new IllegalStateException("unexpected entry: " + list.get(index));
    }
}
