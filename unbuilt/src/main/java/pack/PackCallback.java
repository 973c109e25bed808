package pack;

/**
 * The callback DispatchTask kind 5 hands to RadarHub.uploadAnrCaches while the radar caches are packed and uploaded
 * (owner: that DispatchTask, whose target is the TraceInitializer); DispatchTask kind 19 reads its result.
 */
public class PackCallback {
    public final Object owner;
    public Object result;

    public PackCallback(Object owner) {
        this.owner = owner;
    }
}
