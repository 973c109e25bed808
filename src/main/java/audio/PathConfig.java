package audio;

/**
 * The MK web container's setup (MkBootstrap.init): storage paths, business name and the parts it
 * hands to the container (type registry, request handler, listener, adapters, channel client).
 */
public final class PathConfig {
    public String rootPath;
    public String homeDir;
    public Object imageDir;
    public Object businessName;
    public Object typeRegistry;
    public Object handler;
    public Object listener;
    public Object statAdapter;
    public Object channelClient;
    public Object flagAdapter;
}
