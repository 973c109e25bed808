package app.task;

/** A firebase_core pigeon call's outcome: success with the value, or the failure (as AppsHandler answers them). */
public interface OnSuccessListener {
    void success(Object result);

    void onFailure(Exception e);
}
