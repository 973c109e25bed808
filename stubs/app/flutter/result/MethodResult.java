package app.flutter.result;

// Stand-in for a Flutter file/font plugin internals that R8 merged into app.executor.TaskRunnable (kind 10 and the default, which nothing constructs): not the vendor's code; only the members that file names.
public interface MethodResult {
    void success(Object result);

    void error(String code, String message, Object details);
}
