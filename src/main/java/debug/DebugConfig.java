package debug;

/** Debug log level of the MK web container (0 = off). */
public final class DebugConfig {
    public static int level;
}
