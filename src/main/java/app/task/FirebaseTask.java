/*
 * Initializes a named FirebaseApp from FirebaseOptionsData on a pool thread. For taskId 0 it
 * validates and builds FirebaseOptions, records the database URL under the app name in
 * FirebaseCorePlugin.instances and creates the app with the plugin's context. It then runs
 * TaskRunner 0 on the same pool and blocks until that yields the app's FirebaseAppData, which
 * completes the source held in extra. An exception on the way completes that source with the
 * exception instead.
 */
package app.task;


















import android.os.Looper;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;


import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;

import java.util.HashMap;

public final class FirebaseTask implements Runnable {
    /**
     * Holds the app name; both constructors accept it, but at different positions.
     */
    public final Object argument;
    public final int taskId;
    public final Object target;
    public final Object payload;
    public final Object extra;
    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                FirebaseOptionsData firebaseOptionsData = (FirebaseOptionsData) this.payload;
                TaskCompletionSource taskSource = (TaskCompletionSource) this.extra;
                HashMap hashMap = FirebaseCorePlugin.instances;
                FirebaseCorePlugin firebaseCorePlugin = (FirebaseCorePlugin) this.target;
                firebaseCorePlugin.getClass();
                FirebaseOptions options;
                String str;
                try {
                    String apiKey = firebaseOptionsData.apiKey;
                    // checkNotEmpty throws IllegalArgumentException for a null or empty value, and
                    // the outer catch reports it as the task's failure.
                    Preconditions.checkNotEmpty(apiKey, "ApiKey must be set.");
                    String applicationId = firebaseOptionsData.applicationId;
                    Preconditions.checkNotEmpty(applicationId, "ApplicationId must be set.");
                    options = new FirebaseOptions.Builder().setApplicationId(applicationId).setApiKey(apiKey).setDatabaseUrl(firebaseOptionsData.databaseUrl).setGaTrackingId(firebaseOptionsData.trackingId).setGcmSenderId(firebaseOptionsData.messagingSenderId).setStorageBucket(firebaseOptionsData.storageBucket).setProjectId(firebaseOptionsData.projectId).build();
                    try {
                        // Looper.prepare throws when the thread already has a looper, as it does
                        // when the pool reuses a thread that ran this before. That is ignored, so
                        // the thread keeps its existing looper.
                        Looper.prepare();
                    } catch (Exception ignored) {
                    }
                    str = firebaseOptionsData.databaseUrl;
                } catch (Exception e4) {
                    taskSource.setException(e4);
                    return;
                }
                try {
                    if (str != null) {
                        // Stored before initializeApp, so the URL stays recorded even if app
                        // creation fails. A null URL leaves any earlier entry for the name in
                        // place.
                        FirebaseCorePlugin.instances.put((String) this.argument, str);
                    }
                    // initializeApp throws IllegalStateException if an app with this name already
                    // exists.
                    FirebaseApp create = FirebaseApp.initializeApp(firebaseCorePlugin.context, options, (String) this.argument);
                    TaskCompletionSource taskSource2 = new TaskCompletionSource();
                    FlutterFirebasePlugin.cachedThreadPool.execute(new TaskRunner(0, firebaseCorePlugin, create, taskSource2));
                    // Tasks.await blocks this pool thread and must not run on the main thread. A
                    // failed TaskRunner surfaces as ExecutionException and is reported through the
                    // catch.
                    taskSource.setResult((FirebaseAppData) Tasks.await(taskSource2.getTask()));
                } catch (Exception e3) {
                    taskSource.setException(e3);
                }
                return;
        }
    }

    public FirebaseTask(int i, Object obj, Object obj2, Object obj3, String str) {
        this.taskId = i;
        this.target = obj;
        this.argument = str;
        this.payload = obj2;
        this.extra = obj3;
    }

    /**
     * CoreMessageHandler uses this overload, passing plugin, options, app name, completion source
     * and task id in that order.
     */
    public FirebaseTask(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.taskId = i;
        this.target = obj;
        this.payload = obj2;
        this.argument = obj3;
        this.extra = obj4;
    }
}
