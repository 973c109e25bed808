package callback;

/** Callback given to the MWC engine for one service worker (kind 1: started before its page). */
public final class WorkerCallback {
    public final String serviceId;
    public final int kind;

    public WorkerCallback(String serviceId, int kind) {
        this.serviceId = serviceId;
        this.kind = kind;
    }
}
