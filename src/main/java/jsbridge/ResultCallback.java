package jsbridge;

/** Receives the results of calls or events it is registered for. */
public interface ResultCallback {
    void onResult(CallResult result);
}
