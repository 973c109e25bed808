package app.flutter.call;

// Stand-in for a Flutter file/font plugin internals that R8 merged into app.executor.TaskRunnable (kind 10, which nothing constructs): not the vendor's code; only the members that file names.
public class MethodData {
    public String name;
    public java.util.Map arguments;

    public Object getArgument(String key) {
        return arguments != null ? arguments.get(key) : null;
    }
}
