package anr;

/** Runs one step of the radar packer (RadarHub.uploadAnrCaches) on the caller's thread: true when it ended without throwing. */
public final class AnrExecutor {
    public static final AnrExecutor INSTANCE = new AnrExecutor();

    private AnrExecutor() {
    }

    public boolean run(Runnable task) {
        try {
            task.run();
            return true;
        } catch (Throwable th) {
            return false;
        }
    }
}
