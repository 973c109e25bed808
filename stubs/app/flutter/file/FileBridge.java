package app.flutter.file;

// Stand-in for a Flutter file/font plugin internals that R8 merged into app.executor.TaskRunnable (kind 10, which nothing constructs): not the vendor's code; only the members that file names.
public abstract class FileBridge {
    public android.content.Context context;

    public abstract void copy(app.flutter.call.MethodData data, app.flutter.bridge.ChannelBridge bridge, boolean toMemory);

    public abstract void merge(app.flutter.call.MethodData data, app.flutter.bridge.ChannelBridge bridge, boolean toMemory);

    public static void handleCopy(FileBridge files, app.flutter.call.MethodData data, app.flutter.bridge.ChannelBridge bridge, boolean toMemory) {
        files.copy(data, bridge, toMemory);
    }

    public static void handleMerge(FileBridge files, app.flutter.call.MethodData data, app.flutter.bridge.ChannelBridge bridge, boolean toMemory) {
        files.merge(data, bridge, toMemory);
    }
}
