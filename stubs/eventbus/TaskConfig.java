// Stand-in for the maker's MK global-event bus (not served): not the vendor's code; only the members this app calls.
package eventbus;

import java.util.ArrayList;
import java.util.List;

import jsbridge.CallResult;
import jsbridge.ResultCallback;

import org.json.JSONObject;

/** The bus: subscribers registered in-process get every dispatched event (name, payload), in registration order. */
public final class TaskConfig {
    private static final TaskConfig instance = new TaskConfig();
    private final List<ResultCallback> handlers = new ArrayList<>();

    public static TaskConfig getInstance() {
        return instance;
    }

    public synchronized void register(ResultCallback handler, String filter) {
        handlers.add(handler);
    }

    public synchronized void unregister(ResultCallback handler, String filter) {
        handlers.remove(handler);
    }

    public void dispatch(EventMessage message) {
        List<ResultCallback> copy;
        synchronized (this) {
            copy = new ArrayList<>(handlers);
        }
        for (ResultCallback handler : copy) {
            handler.onResult(new CallResult(message.name, message.payload == null ? null : new JSONObject(message.payload)));
        }
    }
}
