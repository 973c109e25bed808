// Stand-in for the FlutterFire firebase_core plugin's Android API (not served): not FlutterFire's code; only what this app calls.
package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** A FlutterFire plugin that adds its constants to an app's initialize response. */
public interface FlutterFirebasePlugin {
    ExecutorService cachedThreadPool = Executors.newCachedThreadPool();

    Task<Map<String, Object>> getPluginConstantsForFirebaseApp(FirebaseApp firebaseApp);

    Task<Void> didReinitializeFirebaseCore();
}
