package resources;

/** A shared text value read by app.offline.CacheTask's fallback branch. */
public final class ResourceHolder {
    public static String value;
}
