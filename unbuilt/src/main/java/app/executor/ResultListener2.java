package app.executor;

/** Result callback of a push-SDK call run by TaskRunnable: the result (MultiTaskRunner 3), or a code and message. */
public interface ResultListener2 {
    void onSuccess(Object result);

    void reportFailure(int code, String message);
}
