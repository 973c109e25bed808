package app.download;

/** The debug switch OldCacheFileFilter reads; off unless set. */
public final class DebugFlags {
    public static boolean d;
}
