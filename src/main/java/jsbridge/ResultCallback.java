package jsbridge;

/** A subscriber of the MK global-event bus (JsonResultCallback hands each event on to a page). */
public interface ResultCallback {
    void onResult(CallResult result);
}
