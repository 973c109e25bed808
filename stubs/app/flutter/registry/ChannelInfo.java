package app.flutter.registry;

// Stand-in for a Flutter file/font plugin internals that R8 merged into app.executor.TaskRunnable (kind the default, which nothing constructs): not the vendor's code; only the members that file names.
public class ChannelInfo {
    public String name;
}
