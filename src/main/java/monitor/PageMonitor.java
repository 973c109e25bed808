package monitor;

import android.app.Application;

import pages.PageTracker;

/** The radar SDK's page tracker; {@link #install} registers it for the app's activities once. */
public final class PageMonitor {
    public static final PageTracker tracker = new PageTracker();
    private static boolean installed;

    private PageMonitor() {
    }

    public static synchronized void install(Application application) {
        if (installed) {
            return;
        }
        installed = true;
        application.registerActivityLifecycleCallbacks(tracker);
    }
}
