// Stand-in for the maker's MWC web-container engine (service workers for offline packages): not the vendor's code;
// only the members this app calls. It keeps the registered workers and the events dispatched to them; no JS runs.
package engine;

import com.galravan.mdlog.MDLog;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

public final class ChatType {
    public static boolean enabled;
    public static int workerCounter;
    private static final Worker worker = new Worker();

    public static Worker getWorker() {
        return worker;
    }

    public static void logDebug(String tag, Object extra, String fmt, Object... args) {
        MDLog.d(tag, fmt, args);
    }

    public static void logWarn(String tag, Object extra, String fmt, Object... args) {
        MDLog.w(tag, fmt, args);
    }

    public static void logError(String tag, Object extra, String fmt, Object... args) {
        MDLog.e(tag, fmt, args);
    }

    /** Registered service workers and the events sent to them. */
    public static final class Worker {
        public final List<WorkerRequest> registered = new ArrayList<>();
        public final List<Object[]> dispatched = new ArrayList<>();

        public synchronized Worker register(WorkerRequest request, Object callback) {
            registered.add(request);
            return this;
        }

        public synchronized void dispatch(EventAction action, String serviceId, JSONObject params, Object callback) {
            dispatched.add(new Object[]{action, serviceId, params, callback});
        }
    }
}
