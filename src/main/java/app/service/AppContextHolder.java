/*
 * Keeps one process-wide record of the most recently resumed activity, held weakly so the holder
 * never keeps it alive. Once install registers the singleton, each resume replaces the reference
 * and a destroy of that same activity clears it; the other callbacks do nothing.
 */
package app.service;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import java.lang.ref.WeakReference;

/** The visual tracker's foreground activity (SnapshotTask kind 3); {@link #install} follows the app's activities. */
public final class AppContextHolder implements Application.ActivityLifecycleCallbacks {
    private static final AppContextHolder INSTANCE = new AppContextHolder();
    /**
     * Starts empty so currentActivity answers null before any resume.
     */
    private WeakReference<Activity> current = new WeakReference<>(null);

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    public void install(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public Activity currentActivity() {
        return current.get();
    }

    /** Hash of the current activity's window root view, 0 without one. */
    public int getMainHash() {
        Activity activity = current.get();
        Window window = activity != null ? activity.getWindow() : null;
        View root = window != null ? window.getDecorView().getRootView() : null;
        return root != null ? root.hashCode() : 0;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Pausing leaves it set, so in the background this still answers the last resumed
        // activity.
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the tracked activity clears it: if A is destroyed after B resumed, B stays current.
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }
}
