package app.flutter.task;

// Stand-in for a Flutter file/font plugin internals that R8 merged into app.executor.TaskRunnable (kind 10, which nothing constructs): not the vendor's code; only the members that file names.
/** Kind 21: the method is not implemented; answers the bridge's result with an error. */
public final class MainThreadAction implements Runnable {
    public final int kind;
    public final app.flutter.bridge.ChannelBridge bridge;

    public MainThreadAction(int kind, app.flutter.bridge.ChannelBridge bridge) {
        this.kind = kind;
        this.bridge = bridge;
    }

    @Override
    public void run() {
        app.flutter.result.MethodResult result = bridge.result;
        bridge.result = null;
        if (result != null) {
            result.error("notImplemented", null, null);
        }
    }
}
