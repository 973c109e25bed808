// Stand-in for the maker's MK global-event bus (not served): not the vendor's code; only the members this app calls.
package eventbus;

import java.util.ArrayList;
import java.util.List;

/** The bus: handlers registered in-process get every dispatched event, in registration order. */
public final class TaskConfig {
    private static final TaskConfig instance = new TaskConfig();
    private final List<EventHandler> handlers = new ArrayList<>();

    public static TaskConfig getInstance() {
        return instance;
    }

    public synchronized void register(EventHandler handler, String filter) {
        handlers.add(handler);
    }

    public synchronized void unregister(EventHandler handler, String filter) {
        handlers.remove(handler);
    }

    public void dispatch(EventMessage message) {
        List<EventHandler> copy;
        synchronized (this) {
            copy = new ArrayList<>(handlers);
        }
        for (EventHandler handler : copy) {
            handler.onEvent(message);
        }
    }
}
