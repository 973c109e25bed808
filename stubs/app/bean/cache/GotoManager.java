// Stand-in for the MK web SDK (not served): not the maker's code; only the members this app calls.
package app.bean.cache;

/** The SDK's goto router, started on the main thread after the global events. */
public final class GotoManager {
    public static volatile boolean initialized;

    private GotoManager() {
    }

    public static void init() {
        initialized = true;
    }
}
