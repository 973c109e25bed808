// Stand-in for the FlutterFire firebase_core plugin's Android API (not served): not FlutterFire's code; only what this app calls.
package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/** The FlutterFire plugins of this engine, keyed by channel name; constants are gathered per plugin. */
public final class FlutterFirebasePluginRegistry {
    private static final Map<String, FlutterFirebasePlugin> registeredPlugins = new WeakHashMap<>();

    public static Task<Map<String, Object>> getPluginConstantsForFirebaseApp(FirebaseApp firebaseApp) {
        return Tasks.call(FlutterFirebasePlugin.cachedThreadPool, () -> {
            Map<String, Object> constants = new HashMap<>();
            for (Map.Entry<String, FlutterFirebasePlugin> entry : registeredPlugins.entrySet()) {
                constants.put(entry.getKey(), Tasks.await(entry.getValue().getPluginConstantsForFirebaseApp(firebaseApp)));
            }
            return constants;
        });
    }

    public static Task<Void> didReinitializeFirebaseCore() {
        return Tasks.call(FlutterFirebasePlugin.cachedThreadPool, () -> {
            List<Task<Void>> tasks = new ArrayList<>();
            for (FlutterFirebasePlugin plugin : registeredPlugins.values()) {
                tasks.add(plugin.didReinitializeFirebaseCore());
            }
            Tasks.await(Tasks.whenAll(tasks));
            return null;
        });
    }
}
