package app.util2;

import android.view.View;
import android.view.Window;

import decor.DecorStyle;

/** Lays a window out edge to edge for one range of Android versions (see decor.*SystemUtils). */
public abstract class SystemUtils {
    /** Colours the status and navigation bars with their styles; the booleans tell whether each bar's content is dark. */
    public abstract void updateDecorStyle(DecorStyle statusBarStyle, DecorStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark);

    public void onWindowCreated(Window window) {
    }

    /** Loads the mmuid native library of com.obvavio.mmuid.android.Native; none ships here, so its calls go to stubs/jni. */
    public static boolean loadSharedLibrary() {
        try {
            System.loadLibrary("mmuid");
            return true;
        } catch (UnsatisfiedLinkError e) {
            return false;
        }
    }
}
