package worker;

/** A started service worker: its worker id and service id (kind 11). */
public final class WorkerHandle {
    public final int kind;
    public final Object workerId;
    public final Object serviceId;

    public WorkerHandle(int kind, Object workerId, Object serviceId) {
        this.kind = kind;
        this.workerId = workerId;
        this.serviceId = serviceId;
    }
}
