/*
 * Runs one FirebaseApp setting change on a worker thread. The named app is looked up, and taskId
 * decides what is set: automatic resource management for 0, the default data-collection flag for
 * any other id. The TaskCompletionSource is then completed with null or with the thrown exception.
 * CoreMessageHandler queues it on the plugin thread pool and listens on the source.
 */
package app.task;

import com.google.firebase.FirebaseApp;



import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;

public final class AutoInitTask implements Runnable {
    public final int taskId;
    public final TaskCompletionSource callback;
    public final String appName;
    public final Boolean enabled;
    @Override
    public final void run() {
        TaskCompletionSource taskSource;
        Boolean bool;
        String str;
        switch (this.taskId) {
            case 0:
                   taskSource = this.callback;
                   bool = this.enabled;
                   str = this.appName;
                    HashMap hashMap = FirebaseCorePlugin.instances;
                    // getInstance throws IllegalStateException when no app has this name, and that
                    // also ends up as the task's exception.
                    try {
                        // Unboxing a null flag throws NullPointerException, which the catch turns
                        // into a failed task.
                        boolean booleanValue = bool;
                        // The app applies the flag only on a real transition.
                        FirebaseApp.getInstance(str).setAutomaticResourceManagementEnabled(booleanValue);
                        taskSource.setResult(null);
                        return;
                    } catch (Exception e3) {
                        taskSource.setException(e3);
                        return;
                    }
            default:
                taskSource= this.callback;
                bool= this.enabled;
                str= this.appName;
                HashMap hashMap2 = FirebaseCorePlugin.instances;
                try {
                    // Here the Boolean is passed without unboxing, so a null flag reaches
                    // FirebaseApp as is.
                    FirebaseApp.getInstance(str).setDataCollectionDefaultEnabled(bool);
                    taskSource.setResult(null);
                    return;
                } catch (Exception e4) {
                    taskSource.setException(e4);
                    return;
                }
        }
    }

    /**
     * Argument order differs from field order: callers pass name, flag, source, then the task id.
     */
    public AutoInitTask(String str, Boolean bool, TaskCompletionSource taskCompletionSource, int i) {
        this.taskId = i;
        this.appName = str;
        this.enabled = bool;
        this.callback = taskCompletionSource;
    }
}
