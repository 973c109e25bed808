package registry;

import java.util.ArrayList;
import java.util.List;
import request.RequestTask;

/** Active request tasks; the lock object is the registry itself. */
public final class TaskRegistry {
    public static final TaskRegistry lock = new TaskRegistry();
    public static final List<RequestTask> active = new ArrayList<>();
    public boolean changed;

    public static TaskRegistry getInstance() {
        return lock;
    }

    public void notifyChanged(boolean changed) {
        this.changed = changed;
    }
}
