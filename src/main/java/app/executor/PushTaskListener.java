package app.executor;

/** Listener of a push-SDK task (TaskRunnable kinds 0 and 1, MultiTaskRunner kind 3): its result or its failure. */
public interface PushTaskListener {
    void onSuccess(Object result);

    void reportFailure(int code, String message);
}
