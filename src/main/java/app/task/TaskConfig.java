package app.task;

import android.os.Handler;
import android.os.Looper;
import app.core.TrackerUtils;
import app.launcher.BridgeHelper;
import app.launcher.ElementConfigListener;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The outcome of a tracker-bridge request. Kind 11 (element configs): the reply's "data" array
 * replaces the helper's cached configs and goes to the listener on the helper's handler. The
 * download role keeps the calls in flight by id (pendingCalls).
 *
 * The same class is also the MK global event bus: posts each event to its receivers on the main thread.
 */
public final class TaskConfig {
    public final Object target;
    public final Object second;
    public final int kind;
    public final boolean flag;
    public final ConcurrentHashMap pendingCalls = new ConcurrentHashMap();

    public TaskConfig(Object target, Object second, int kind, boolean flag) {
        this.target = target;
        this.second = second;
        this.kind = kind;
        this.flag = flag;
    }

    /** The reply body of a successful request. Malformed JSON, or no "data" array, is logged and dropped. */
    public void onResult(String json) {
        if (kind != 11) {
            return;
        }
        try {
            BridgeHelper helper = (BridgeHelper) target;
            JSONArray data = new JSONObject(json).optJSONArray("data");
            if (data == null) {
                return;
            }
            List configs = BridgeHelper.parseConfigs(data.toString());
            helper.s = configs;
            ((Handler) helper.callback).post(() -> ((ElementConfigListener) second).onResults(configs));
        } catch (Exception e) {
            TrackerUtils.logError(e);
        }
    }

    /** Takes one posted event. */
    public interface Receiver {
        void onEvent(TaskEvent event);
    }

    private static final TaskConfig instance = new TaskConfig(null, null, -1, false);
    public final CopyOnWriteArrayList<Receiver> receivers = new CopyOnWriteArrayList<>();
    /** The application context, set by MkBootstrap.init when it registers the global-event receiver. */
    public android.content.Context context;

    public static TaskConfig getInstance() {
        return instance;
    }

    public void register(Receiver receiver) {
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public void unregister(Receiver receiver) {
        receivers.remove(receiver);
    }

    public void post(TaskEvent event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Receiver receiver : receivers) {
                receiver.onEvent(event);
            }
        });
    }
}
