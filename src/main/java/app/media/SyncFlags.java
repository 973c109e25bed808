package app.media;

/** Sync state MapperFunction(4) reads. */
public final class SyncFlags {
    public static Object queue;
}
