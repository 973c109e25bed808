package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.Window;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

/** The app's own static helpers: system-bar sizes and colours, and the warm-up fail counts. */
public final class SystemBarUtils {
    static final String FAIL_COUNTS = "warm_up_fail_counts";

    /** Warm-up fail count by "path:offset", loaded by {@link #warmUpFailCount} and saved by ScreenUtils.saveWarmUpFailCounts. */
    public static final Map<String, Integer> warmUpFailCounts = new HashMap<>();
    private static boolean loaded;

    private SystemBarUtils() {
    }

    /** Height of the status bar in pixels (0 when the system has none). */
    public static int statusBarHeight(Context context) {
        return dimen(context, "status_bar_height");
    }

    /** Height of the navigation bar in pixels (0 when the system has none). */
    public static int navigationBarHeight(Context context) {
        return dimen(context, "navigation_bar_height");
    }

    private static int dimen(Context context, String name) {
        Resources res = context.getResources();
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** Lets the window draw its own status-bar background (content stays below the bar). */
    public static void drawStatusBarBackground(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    /** Colours the activity's status bar. */
    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        drawStatusBarBackground(window);
        window.setStatusBarColor(color);
    }

    /** Recorded warm-up failures for the key; loads the saved counts into {@link #warmUpFailCounts} once. */
    public static int warmUpFailCount(Context context, String key) {
        synchronized (warmUpFailCounts) {
            if (!loaded) {
                loaded = true;
                SharedPreferences sp = context.getSharedPreferences(FAIL_COUNTS, Context.MODE_PRIVATE);
                for (Map.Entry<String, ?> e : sp.getAll().entrySet()) {
                    if (e.getValue() instanceof Integer) {
                        warmUpFailCounts.put(e.getKey(), (Integer) e.getValue());
                    }
                }
            }
            Integer n = warmUpFailCounts.get(key);
            return n == null ? 0 : n;
        }
    }

    /** A pigeon error reply for e: [message, class, stack] (app.net.NetUtils.toErrorDetails). */
    public static java.util.ArrayList wrapError(Exception e) {
        return new java.util.ArrayList<>(app.net.NetUtils.toErrorDetails(e));
    }
}
