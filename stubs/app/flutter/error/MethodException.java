package app.flutter.error;

// Stand-in for a Flutter file/font plugin internals that R8 merged into app.executor.TaskRunnable (kind 10, which nothing constructs): not the vendor's code; only the members that file names.
public class MethodException extends RuntimeException {
    public MethodException(String message) {
        super(message);
    }
}
