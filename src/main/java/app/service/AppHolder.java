package app.service;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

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

    public AppHolder(Context context, TrackerConfig config) {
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
        Log.i("MAT.MomoAutoTrackerAPI", "tracker started, level " + (config != null ? config.level : 0));
    }

    /** How the holders start: 0 at once, else when the app asks. */
    public static final class Settings {
        public int mode;
    }
}
