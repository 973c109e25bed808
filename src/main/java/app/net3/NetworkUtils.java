package app.net3;

/** Helpers of the device-info SDK. */
public final class NetworkUtils {
    /** Whether the hdata native library loaded; without it the JNI calls go to the stand-in in stubs/jni. */
    public static boolean libraryLoaded;

    /** Loads the hdata native library; a missing library is no error here. */
    public static void loadNativeLibrary() {
        try {
            System.loadLibrary("hdata");
            libraryLoaded = true;
        } catch (UnsatisfiedLinkError e) {
            libraryLoaded = false;
        }
    }
}
