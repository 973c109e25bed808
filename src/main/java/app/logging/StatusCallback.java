package app.logging;

/** Told how an upload went (LogUploadComponents logs both). */
public interface StatusCallback {
    void onSuccess(String message);

    void onFail(String message);
}
