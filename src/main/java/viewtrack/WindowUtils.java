/*
 * Reads the app's window root views by reflection on the platform's WindowManagerGlobal, labels
 * each root by window kind, and orders roots by window type. The static block runs once at class
 * load and sets cacheKey, viewMap and the two shape flags. viewMap and cacheKey are assigned last,
 * so any failure leaves both null and the flags false. viewPath caches viewType's label for each
 * root in a weak map until reset empties it.
 */
package viewtrack;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Map;
import java.util.WeakHashMap;

// Window helper of the visual tracker: the app's window root views (read from the window manager
// global), their kind ("/MainWindow", "/DialogWindow", "/PopupWindow", "/CustomWindow"), the screen
// size, and log output to android.util.Log.
public final class WindowUtils {
    private static final String TAG = "ViewTrack";

    // The window manager global; its field viewMap holds the root views as a list or an array.
    public static Object cacheKey;
    public static Field viewMap;
    public static boolean hasList;
    public static boolean hasArray;

    // Lower window layers first, so later windows draw on top.
    public static final Comparator<View> viewComparator = new Comparator<View>() {
        @Override
        public int compare(View a, View b) {
            // Sorts by WindowManager.LayoutParams.type, ascending; a root without window params
            // counts as 0 and sorts first.
            return Integer.compare(windowLayer(a), windowLayer(b));
        }
    };

    /**
     * Weak keys let a root that is no longer referenced drop out of the cache; the map itself has
     * no locking.
     */
    private static final Map<View, String> paths = new WeakHashMap<>();

    static {
        // Catching Throwable keeps a missing class, method or field from failing class
        // initialization.
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Method getInstance = global.getMethod("getInstance");
            Field views = global.getDeclaredField("mViews");
            // mViews is not public, so it has to be made accessible before get can read it.
            views.setAccessible(true);
            Object instance = getInstance.invoke(null);
            Object value = views.get(instance);
            // Records whether mViews holds an ArrayList or a View array, so a reader of viewMap
            // knows how to cast its value; if it is neither, both flags stay false.
            hasList = value instanceof ArrayList;
            hasArray = value instanceof View[];
            viewMap = views;
            cacheKey = instance;
        } catch (Throwable e) {
            logInfo(TAG, "window views unavailable: " + e);
        }
    }

    private WindowUtils() {
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void logException(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }

    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            // getRealMetrics measures the whole display, system bars included; the fallback takes
            // the resources' display metrics instead.
            wm.getDefaultDisplay().getRealMetrics(metrics);
        } else {
            metrics = context.getResources().getDisplayMetrics();
        }
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    // Forgets the window kinds worked out so far.
    public static void reset() {
        paths.clear();
    }

    public static String viewPath(View root) {
        // viewType never returns null, so a null here always means the root has no cached label
        // yet.
        String path = paths.get(root);
        if (path == null) {
            path = viewType(root);
            paths.put(root, path);
        }
        return path;
    }

    public static String viewType(View root) {
        String name = root.getClass().getName();
        if (name.contains("DecorView")) {
            Activity activity = activityOf(root.getContext());
            // peekDecorView reads the activity's decor without creating one. Only that exact decor
            // counts as the main window, so any other DecorView, such as a dialog's on the same
            // activity, is labelled a dialog.
            if (activity != null && activity.getWindow() != null && activity.getWindow().peekDecorView() == root) {
                return "/MainWindow";
            }
            return "/DialogWindow";
        }
        if (name.contains("PopupWindow") || name.contains("PopupDecorView") || name.contains("PopupViewContainer")) {
            return "/PopupWindow";
        }
        return "/CustomWindow";
    }

    private static Activity activityOf(Context context) {
        // Unwraps base contexts until it finds an Activity; a context that is not a wrapper ends
        // the walk with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static int windowLayer(View view) {
        ViewGroup.LayoutParams params = view == null ? null : view.getLayoutParams();
        return params instanceof WindowManager.LayoutParams ? ((WindowManager.LayoutParams) params).type : 0;
    }
}
