package app.auth;

/** A manifest source that is processed again once the clock offset is known. */
public abstract class ManifestSource {
    public long elapsedRealtimeOffsetMs;

    public abstract void processManifest(boolean scheduleRefresh);
}
