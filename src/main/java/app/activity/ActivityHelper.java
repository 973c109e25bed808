/*
 * Tracks the activities that have been created but not yet destroyed, in creation order, through
 * lifecycle callbacks that init registers. Adds happen in onActivityCreated and removals in
 * onActivityDestroyed, both under the class lock that the synchronized static methods also hold,
 * so top() never reads the list mid-change. Before init, or once every activity is destroyed, the
 * list is empty.
 */
package app.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Keeps the app's live activities in start order once init has run (MkBootstrap.init); top() is the newest. */
public final class ActivityHelper {
    static final List<Activity> activities = new ArrayList<>();
    private static boolean registered;

    private ActivityHelper() {
    }

    public static synchronized void init(Application application) {
        // A second init returns here, so the callbacks are registered only once and no activity is
        // added twice.
        if (registered) {
            return;
        }
        registered = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                synchronized (ActivityHelper.class) {
                    activities.add(activity);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (ActivityHelper.class) {
                    activities.remove(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }
        });
    }

    public static synchronized Activity top() {
        // Example: A then B created, B destroyed, so this returns A; an empty list gives null.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }
}
