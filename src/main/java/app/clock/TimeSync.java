package app.clock;

/** The offset of the server clock from elapsedRealtime, once it is known. */
public final class TimeSync {
    public static final Object LOCK = new Object();
    public static boolean initialized;
    public static long offsetMs;

    private TimeSync() {
    }
}
