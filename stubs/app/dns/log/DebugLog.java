package app.dns.log;

// Stand-in for the HTTP-DNS SDK (host refresh) internals that R8 merged into app.executor.TaskRunnable (kind 11, which nothing constructs): not the vendor's code; only the members that file names.
public final class DebugLog {
    public static volatile boolean debug;

    private DebugLog() {
    }

    public static void logError(Throwable error) {
        android.util.Log.w("CosmosSdkDns", error);
    }
}
