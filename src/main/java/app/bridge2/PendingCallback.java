package app.bridge2;

/** A page callback waiting for a package install: the bridge that answers it and the callback's name. */
public final class PendingCallback {
    public final Object bridge;
    public final Object callbackName;

    public PendingCallback(PackageBridge bridge, String callbackName) {
        this.bridge = bridge;
        this.callbackName = callbackName;
    }
}
