package app.logging;

// Reads the brightness names the Dart side sends ("Brightness.light", "Brightness.dark").
public final class LogHelper {

    private LogHelper() {
    }

    // 1 for light, 2 for dark (0 stays "not given").
    public static int parse(String name) {
        if ("Brightness.light".equals(name)) return 1;
        if ("Brightness.dark".equals(name)) return 2;
        throw new IllegalArgumentException("No such Brightness: " + name);
    }
}
