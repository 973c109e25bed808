package app.widget;

import android.graphics.Rect;
import android.view.View;

import java.lang.reflect.Method;

public final class ViewUtils {
    /** View.computeFitSystemWindows(Rect, Rect), or null where the platform does not let it be reached. */
    public static Method computeFitSystemWindowsMethod;

    static {
        try {
            computeFitSystemWindowsMethod = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
            computeFitSystemWindowsMethod.setAccessible(true);
        } catch (Throwable e) {
            computeFitSystemWindowsMethod = null;
        }
    }

    private ViewUtils() {
    }
}
