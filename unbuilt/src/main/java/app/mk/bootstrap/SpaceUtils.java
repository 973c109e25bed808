package app.mk.bootstrap;

/** The Android user space the app runs in (the push client-info message carries its id). */
public final class SpaceUtils {
    public static String spaceName = "";

    private SpaceUtils() {
    }

    /** The user id of this process (0 for the owner), from its uid. */
    public static int getSpaceId() {
        return android.os.Process.myUid() / 100000;
    }
}
