/*
 * Application-wide lifecycle hook that counts started activities to answer the foreground question
 * and sends each resumed activity's class name to PageManager as a page record.
 */
package com.mm.rifle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Records each activity the user comes to as a page, and whether the app is in the foreground. */
public class AppEventListener implements Application.ActivityLifecycleCallbacks {
    /**
     * Started minus stopped activities: A started, B started, A stopped leaves 1, so the app still
     * counts as foreground.
     */
    private int started;

    public boolean isForeground() {
        return started > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Runs on every resume, so coming back to an activity records it again.
        PageManager.getInstance().appendPageRecord(activity.getClass().getName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
