package app.callback;

/** Receives one FDT step's outcome: code 0 on success, else a failure code, with its text. */
public interface ResultCallback {
    void onResult(int code, String message);
}
