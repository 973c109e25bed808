package ui.viewtree;

/** The visual tracker's debug-log owner (SnapshotTask's image hash step asks for it). */
public final class RtaObjectImplementation {
    private static final RtaObjectImplementation INSTANCE = new RtaObjectImplementation();
    /** The last debug text, or null. */
    public volatile String lastDebugInfo;

    private RtaObjectImplementation() {
    }

    public static RtaObjectImplementation getCurrentLogManager() {
        return INSTANCE;
    }
}
