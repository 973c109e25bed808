package app.compat;

import java.util.WeakHashMap;

/** Per-view data, dropped with the view. */
public final class ViewRegistry {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewRegistry() {
    }
}
