package callback;

/** Outcome of an offline-package job started from the bridge: success (with its data) or an error text. */
public interface ResultCallback {
    void onSuccess(Object data, boolean success);

    void onError(String message);
}
