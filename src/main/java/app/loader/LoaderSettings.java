package app.loader;

/** One `sendOfflineRequest` from a page: the resource's uri, its path prefix, type and md5, and the `ap` switch. */
public final class LoaderSettings {
    public boolean apEnabled;
    public String prefix;
    public String uri;
    public String type;
    public String md5;
}
