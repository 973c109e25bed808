package app.util2;

/** Helpers of the device-id SDK. */
public final class SystemUtils {
    /** Loads the mmuid native library; a missing library is no error here (the calls go to stubs/jni). */
    public static boolean loadSharedLibrary() {
        try {
            System.loadLibrary("mmuid");
            return true;
        } catch (UnsatisfiedLinkError e) {
            return false;
        }
    }
}
