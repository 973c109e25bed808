// Stand-in for the MK web SDK (not served): not the maker's code; only the members this app calls.
package app.eventbus;

import java.util.ArrayList;
import java.util.List;

/** The SDK's in-process event center: once started, it keeps each posted event in order. */
public final class EventCenter {
    private static final EventCenter instance = new EventCenter();
    private final List<Object> posted = new ArrayList<>();
    private boolean started;

    public static EventCenter getInstance() {
        return instance;
    }

    public synchronized void init() {
        started = true;
    }

    /** Events posted before init() are dropped. */
    public synchronized void post(Object event) {
        if (started) {
            posted.add(event);
        }
    }
}
