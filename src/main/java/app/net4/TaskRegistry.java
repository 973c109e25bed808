/*
 * Lazily creates one process-wide holder of a task list, using double-checked locking on the
 * volatile instance field so every caller of getInstance gets the same registry.
 */
package app.net4;

import java.util.ArrayList;

public final class TaskRegistry {
    public static volatile TaskRegistry instance;

    /**
     * Cleared by NetworkUtils.stopServer while holding this registry's monitor.
     */
    public final ArrayList tasks;

    public TaskRegistry(int i) {
        switch (i) {
            case 1:
                this.tasks = new ArrayList();
                return;
            default:
                this.tasks = new ArrayList();
                return;
        }
    }

    public static TaskRegistry getInstance() {
        if (instance == null) {
            synchronized (TaskRegistry.class) {
                if (instance == null) {
                    instance = new TaskRegistry(0);
                }
            }
        }
        return instance;
    }
}
