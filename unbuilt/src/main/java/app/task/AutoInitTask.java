package app.task;

import firebase.FirebaseAppInstance;

import cache.ConfigCache;

import tasks.TaskSource;

import java.util.HashMap;

/**
 * Case 0 sets the app's collection flag; any other id sets automatic data collection. Both
 * complete the callback with null or with the exception.
 */
public final class AutoInitTask implements Runnable {
    public final int taskId;
    public final TaskSource callback;
    public final String appName;
    public final Boolean enabled;
    @Override
    public final void run() {
        TaskSource taskSource;
        Boolean bool;
        String str;
        switch (this.taskId) {
            case 0:
                   taskSource = this.callback;
                   bool = this.enabled;
                   str = this.appName;
                    HashMap hashMap = FirebaseCorePlugin.instances;
                    try {
                        FirebaseAppInstance byName = FirebaseAppInstance.getByName(str);
                        // A null enabled throws NullPointerException on unboxing; it is caught and
                        // passed to the callback.
                        boolean booleanValue = bool;
                        byName.ensureInitialized();
                        // compareAndSet succeeds only when the flag actually changes, so
                        // setEnabled runs only on a transition and only while the cached flag is
                        // true. For example, stored true and requested true makes no call.
                        if (byName.collectionEnabled.compareAndSet(!booleanValue, booleanValue)) {
                            boolean isCrashlyticsEnabled = ConfigCache.INSTANCE.enabled.get();
                            if (booleanValue && isCrashlyticsEnabled) {
                                byName.setEnabled(true);
                            } else if (!booleanValue && isCrashlyticsEnabled) {
                                byName.setEnabled(false);
                            }
                        }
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
                    FirebaseAppInstance.getByName(str).setAutomaticDataCollection(bool);
                    taskSource.setResult(null);
                    return;
                } catch (Exception e4) {
                    taskSource.setException(e4);
                    return;
                }
        }
    }

    public AutoInitTask(String str, Boolean bool, TaskSource taskCompletionSource, int i) {
        this.taskId = i;
        this.appName = str;
        this.enabled = bool;
        this.callback = taskCompletionSource;
    }
}
