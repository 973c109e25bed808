package download;

/** App-wide run-time flags: appInBackground holds back page refreshes while the app is in the background. */
public final class RuntimeFlags {
    public static volatile boolean appInBackground;

    private RuntimeFlags() {
    }
}
