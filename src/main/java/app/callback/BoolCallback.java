package app.callback;

/** The callback BoostResultCallback hands the boost script's result to. */
public interface BoolCallback {
    void invoke(boolean value);
}
