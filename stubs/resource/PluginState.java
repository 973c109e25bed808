// Stand-in for Tencent Matrix (not served), under the name this code imports: not Tencent's code; only the members this app calls; no monitoring engine.
package resource;

/** The resource plugin's state: a lazy store of its leak directories. */
public class PluginState {
    public Object lazyStore;
}
