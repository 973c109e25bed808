// Stand-in for the MK web SDK (not served): not the maker's code; only the members this app calls.
package app.bean.cache;

/** The SDK's global-event registration: done once per process. */
public final class GlobalEvents {
    public static volatile boolean registered;

    private GlobalEvents() {
    }

    public static void register() {
        registered = true;
    }
}
