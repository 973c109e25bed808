package app.flutter.reply;

// Stand-in for a Flutter file/font plugin internals that R8 merged into app.executor.TaskRunnable (kind 10, which nothing constructs): not the vendor's code; only the members that file names.
public final class ErrorReply implements Runnable {
    public final int kind;
    public final app.flutter.result.MethodResult result;
    public final String message;
    public final Object details;

    public ErrorReply(int kind, app.flutter.result.MethodResult result, String message, Object details) {
        this.kind = kind;
        this.result = result;
        this.message = message;
        this.details = details;
    }

    @Override
    public void run() {
        if (result != null) {
            result.error(String.valueOf(kind), message, details);
        }
    }
}
