package app.service;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import lifecycle.AppLifecycleTracker;

import service.ServiceTask;
import tracker.TrackerConfig;

/**
 * The auto-tracker held for one application context (get-or-create in MainApplication.onCreate,
 * kept in instances). start() starts tracking once; with settings.mode != 0 a holder created
 * before its start is marked pendingStart.
 */
public class AppHolder {
    public static final HashMap instances = new HashMap();
    public static Context instanceContext;
    public static final Settings settings = new Settings();
    public static boolean disabled;

    /** The tracked app's context and settings, from the holder made at the start. */
    public static Context context;
    public static TrackerConfig config;

    public boolean started;
    public boolean pendingStart;
    /** The context this holder was started with (the visual snapshot reads the screen size through it). */
    public Context appContext;

    public AppHolder(Context context, TrackerConfig config) {
        this.appContext = context;
        AppHolder.context = context;
        AppHolder.config = config;
    }

    protected AppHolder() {
    }

    /** Tracking turned off as a whole: the start then runs a NoOpTracker. */
    public static boolean isDisabled() {
        return disabled;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        pendingStart = false;
        // Foreground, background and terminal events (and the upload of the queued ones) come from the app's lifecycle.
        if (appContext instanceof Application) {
            AppLifecycleTracker.register((Application) appContext, this);
        }
        Log.i("MAT.MomoAutoTrackerAPI", "tracker started, level " + (config != null ? config.level : 0));
    }

    /** The tracker's service; an OverlaySettingsService asks the debug entry for the overlay settings again. */
    public static Object service;

    public static Object getService() {
        return service;
    }

    /** The holder made at the start (the first in instances), or null. */
    public static AppHolder getInstance() {
        synchronized (instances) {
            return instances.isEmpty() ? null : (AppHolder) instances.values().iterator().next();
        }
    }

    public static TrackerConfig getConfig() {
        return config;
    }

    /** Tracking runs once the holder is started and tracking is not turned off. */
    public boolean isTracking() {
        return started && !disabled;
    }

    /** The app came to the foreground: events queued meanwhile go out. */
    public void onForeground() {
        ServiceTask.post(context);
    }

    /** The app went to the background and its leave/terminal events are parked: the queue goes out. */
    public void onReset() {
        ServiceTask.post(context);
    }

    /** How the holders start: 0 at once, else when the app asks. */
    public static final class Settings {
        public int mode;
    }
}
