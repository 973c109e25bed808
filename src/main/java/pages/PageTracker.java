/*
 * Registered for activity callbacks, it treats each resumed activity as the current page, appends
 * it to a history of at most 20 entries and hands its full class name to PendingStore. Only
 * onActivityResumed does any work; the other callbacks are empty.
 */
package pages;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.concurrent.ArrayBlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;

import pending.PendingStore;

/**
 * The page the user is on and the last pages before it, for radar reports (AnrEvent, MatrixPluginListener):
 * each resumed activity is a page; its class name also waits in PendingStore for the page-enter notice.
 */
public final class PageTracker implements Application.ActivityLifecycleCallbacks {
    public static final int MAX_PATH = 20;
    public volatile Object completePageName;
    public volatile String pageName;
    /**
     * Oldest entry first; each entry is {pageName: full class name, time: wall-clock
     * milliseconds}.
     */
    public final ArrayBlockingQueue<JSONObject> pagePath = new ArrayBlockingQueue<>(MAX_PATH);

    public synchronized void onPageEnter(String name, String completeName) {
        pageName = name;
        completePageName = completeName;
        JSONObject page = new JSONObject();
        try {
            page.put("pageName", completeName);
            page.put("time", System.currentTimeMillis());
        } catch (JSONException ignored) {
        }
        // When the queue is full, the oldest entry is dropped to make room, so the 21st page
        // pushes out the first. Holding this object's lock keeps the poll and the second offer
        // from interleaving with another page entry.
        if (!pagePath.offer(page)) {
            pagePath.poll();
            pagePath.offer(page);
        }
        PendingStore.instance.add(completeName);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // pageName gets the simple class name, such as MainActivity, while completePageName and
        // the history get the full class name.
        onPageEnter(activity.getClass().getSimpleName(), activity.getClass().getName());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
