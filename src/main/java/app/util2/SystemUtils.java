package app.util2;

import android.view.View;
import android.view.Window;

import decor.DecorStyle;

/**
 * Lays a window out edge to edge for one range of Android versions (see decor.*SystemUtils); also holds the
 * device-id SDK's library loader.
 */
public abstract class SystemUtils {
    /** Loads the mmuid native library; a missing library is no error here (the calls go to stubs/jni). */
    public static boolean loadSharedLibrary() {
        try {
            System.loadLibrary("mmuid");
            return true;
        } catch (UnsatisfiedLinkError e) {
            return false;
        }
    }

    /** Colours the status and navigation bars with their styles; the booleans tell whether each bar's content is dark. */
    public abstract void updateDecorStyle(DecorStyle statusBarStyle, DecorStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark);

    public void onWindowCreated(Window window) {
    }

    /** The main thread's stack, one frame a line. */
    public static String getMainThreadStackTrace() {
        StringBuilder builder = new StringBuilder();
        for (StackTraceElement element : android.os.Looper.getMainLooper().getThread().getStackTrace()) {
            builder.append(element).append('\n');
        }
        return builder.toString();
    }
}
