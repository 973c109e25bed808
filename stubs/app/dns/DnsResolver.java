package app.dns;

// Stand-in for the HTTP-DNS SDK (host refresh) internals that R8 merged into app.executor.TaskRunnable (kind 11, which nothing constructs): not the vendor's code; only the members that file names.
public abstract class DnsResolver {
    /** Hosts whose refresh is pending. */
    public final java.util.Map pending = new java.util.HashMap();

    public abstract void refresh(String host, String type);
}
