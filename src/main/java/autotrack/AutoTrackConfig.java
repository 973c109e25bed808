package autotrack;

/** Whether automatic tracking of pages and clicks is on. */
public final class AutoTrackConfig {
    public static boolean enabled;
}
