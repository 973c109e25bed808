package app.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

/** The MK global event bus: posts each event to its receivers on the main thread. */
public final class TaskConfig {
    /** Takes one posted event. */
    public interface Receiver {
        void onEvent(TaskEvent event);
    }

    private static final TaskConfig instance = new TaskConfig();
    public final CopyOnWriteArrayList<Receiver> receivers = new CopyOnWriteArrayList<>();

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
