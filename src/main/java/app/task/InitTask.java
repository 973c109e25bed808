/*
 * Runs plugin-core queries on a pool thread and completes the given TaskCompletionSource. taskId 0
 * reads FirebaseOptions from the app's resources and completes with FirebaseCorePlugin.toMap of
 * them. Any other id completes with a list of FirebaseAppData, one per registered app, each built
 * by a TaskRunner on the same pool. The listing path sets the plugin's initialized flag on first
 * use, and on later calls it first waits for the plugin registry's reinitialization task.
 */
package app.task;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;

public final class InitTask implements Runnable {
    public final int taskId;
    public final FirebaseCorePlugin plugin;
    public final TaskCompletionSource callback;
    @Override
    public final void run() {
        FirebaseCorePlugin firebaseCorePlugin;
        TaskCompletionSource taskCompletionSource;
        switch (this.taskId) {
            case 0:
                taskCompletionSource = this.callback;
                HashMap hashMap = FirebaseCorePlugin.instances;
                firebaseCorePlugin = this.plugin;
                firebaseCorePlugin.getClass();
                try {
                    FirebaseOptions fromResource = FirebaseOptions.fromResource(firebaseCorePlugin.context);
                    // A null result becomes an explicit failure, so a missing resource
                    // configuration is reported as an error instead of a null result.
                    if (fromResource == null) {
                        taskCompletionSource.setException(new Exception("Failed to load FirebaseOptions from resource. Check that you have defined values.xml correctly."));
                    } else {
                        taskCompletionSource.setResult(FirebaseCorePlugin.toMap(fromResource));
                    }
                    return;
                } catch (Exception e3) {
                    taskCompletionSource.setException(e3);
                    return;
                }
            default:
                firebaseCorePlugin = this.plugin;
                taskCompletionSource = this.callback;
                HashMap hashMap2 = FirebaseCorePlugin.instances;
                firebaseCorePlugin.getClass();
                try {
                    // The first listing only sets the flag. Every later listing waits on
                    // didReinitializeFirebaseCore, and a failure there ends the listing with that
                    // exception.
                    if (!firebaseCorePlugin.initialized) {
                        firebaseCorePlugin.initialized = true;
                    } else {
                        Tasks.await(FlutterFirebasePluginRegistry.didReinitializeFirebaseCore());
                    }
                    ArrayList<FirebaseApp> apps;
                    // snapshot of the registered apps, taken under the app registry lock
                    // The loop runs over this copy, so apps registered meanwhile do not disturb it.
                    apps = new ArrayList<>(FirebaseApp.getApps(firebaseCorePlugin.context));
                    TaskCompletionSource taskCompletionSource2;
                    // Presized to the app count; results are added in the order of the copied app
                    // list.
                    ArrayList arrayList = new ArrayList(apps.size());
                    for (FirebaseApp firebaseAppInstance : apps) {
                         taskCompletionSource2 = new TaskCompletionSource();
                        FlutterFirebasePlugin.cachedThreadPool.execute(new TaskRunner(0, firebaseCorePlugin, firebaseAppInstance, taskCompletionSource2));
                        // Apps are converted one at a time, each awaiting its TaskRunner before
                        // the next is queued. The first failure ends the loop, and the whole
                        // result becomes that exception.
                        arrayList.add((FirebaseAppData) Tasks.await(taskCompletionSource2.getTask()));
                    }
                    taskCompletionSource.setResult(arrayList);
                    return;
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                    return;
                }
        }
    }

    public InitTask(FirebaseCorePlugin firebaseCorePlugin, TaskCompletionSource taskCompletionSource, int i) {
        this.taskId = i;
        this.plugin = firebaseCorePlugin;
        this.callback = taskCompletionSource;
    }
}
