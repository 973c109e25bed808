package app.callbacks;

/** A font request's callback, kept until the typeface or the failure code is handed to it (MultiTaskRunner 24, DispatchTask 19). */
public final class CallbackHolder {
    public Object target;

    public CallbackHolder(Object target) {
        this.target = target;
    }
}
