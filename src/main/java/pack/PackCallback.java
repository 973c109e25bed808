package pack;

/** Outcome of one radar pack run (DispatchTask 5 → RadarHub.uploadAnrCaches): the folder that was packed, or null. */
public final class PackCallback {
    public final Object owner;
    public volatile Object result;

    public PackCallback(Object owner) {
        this.owner = owner;
    }
}
