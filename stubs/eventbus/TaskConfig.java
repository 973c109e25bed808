// Stand-in for the maker's MK global-event bus (not served): not the vendor's code; only the members this app calls.
package eventbus;

import java.util.ArrayList;
import java.util.List;

import jsbridge.CallResult;
import jsbridge.ResultCallback;

import org.json.JSONObject;

/**
 * The bus: receivers registered in-process get every dispatched event, in registration order, as a result whose id
 * is the event's name and whose value is its payload (a JSONObject, or null). Receivers are compared with equals.
 */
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
        CallResult result = new CallResult(message.name, message.payload != null ? new JSONObject(message.payload) : null);
        for (ResultCallback handler : copy) {
            handler.onResult(result);
        }
    }
}
