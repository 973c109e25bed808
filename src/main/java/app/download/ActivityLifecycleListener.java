/*
 * Forwards the start, resume and stop of any activity to whatever MkListener sits in
 * AppContext2.listener at that moment. With no listener set the event is dropped, not queued.
 */
package app.download;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Hands the app's activity start, resume and stop on to the MK container's listener (AppContext2.listener). */
public final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityStarted(Activity activity) {
        // The static is read once into a local, so the null check and the call use the same
        // listener even if another thread replaces it between them.
        MkListener listener = AppContext2.listener;
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        MkListener listener = AppContext2.listener;
        if (listener != null) {
            listener.onResume();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        MkListener listener = AppContext2.listener;
        if (listener != null) {
            listener.onStop();
        }
    }

    /**
     * Create, pause, save-state and destroy are not forwarded.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
