package app.flutter.registry;

// Stand-in for a Flutter file/font plugin internals that R8 merged into app.executor.TaskRunnable (kind the default, which nothing constructs): not the vendor's code; only the members that file names.
public class ChannelRegistry {
    public static final Object lock = new Object();
    public final java.util.List<ChannelInfo> channels = new java.util.ArrayList<>();

    public static void attach(ChannelRegistry registry, ChannelInfo info) {
        registry.channels.add(info);
    }
}
