package app.flutter.bridge;

// Stand-in for a Flutter file/font plugin internals that R8 merged into app.executor.TaskRunnable (kind 10, which nothing constructs): not the vendor's code; only the members that file names.
public class ChannelBridge {
    public static final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    public app.flutter.result.MethodResult result;

    /** Answers once: the result is cleared when used. */
    public void success(Object value) {
        app.flutter.result.MethodResult r = result;
        result = null;
        if (r != null) {
            mainHandler.post(() -> r.success(value));
        }
    }
}
