package app.executor;

/** Hands a failed task's code and message to its listener (posted through PushExecutors.dispatch); no listener, no call. */
public final class TaskError implements Runnable {
    private final PushTaskListener listener;
    private final int code;
    private final String message;

    public TaskError(PushTaskListener listener, int code, String message) {
        this.listener = listener;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.reportFailure(code, message);
        }
    }
}
