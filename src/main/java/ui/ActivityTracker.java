/*
 * Holds one static list of activity records, which BaseActivity.finish searches and prunes.
 */
package ui;

import android.app.Application;

import java.util.LinkedList;

public abstract class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static final LinkedList activityChain = new LinkedList();
}
