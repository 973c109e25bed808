package g6;

import android.app.Service;
import android.view.ViewManager;
import android.view.WindowManager;

import floatwindow.FloatMonkView;

/** The tracker float window while it is shown: its service, window, view and layout. */
public final class FloatMonkState {
    public static final FloatMonkState INSTANCE = new FloatMonkState();
    public static WindowManager.LayoutParams layoutParams;
    public static WindowManager windowManager;
    public static ViewManager viewManager;
    public static FloatMonkView floatView;
    public static boolean added;

    public Service service;
}
