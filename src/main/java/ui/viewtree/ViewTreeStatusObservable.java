/*
 * Acts as one shared listener for global layout, scroll and focus changes of a view tree, and each
 * callback only writes a log line under this class's tag. getInstance creates the object once,
 * with its two containers empty; nothing in this class reads or fills them, and it is not attached
 * to any ViewTreeObserver here.
 */
package ui.viewtree;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.HashMap;

import log.Logger;

public final class ViewTreeStatusObservable implements ViewTreeObserver.OnGlobalLayoutListener, ViewTreeObserver.OnScrollChangedListener, ViewTreeObserver.OnGlobalFocusChangeListener {
    public static volatile ViewTreeStatusObservable instance = null;
    private static final String tag = "ViewTreeStatusObservable";
    public HashMap stateMap;
    public SparseArray viewStates;

    /**
     * Both containers are set before the object is published to instance, so a caller that sees a
     * non-null instance gets the maps already created.
     */
    public static ViewTreeStatusObservable getInstance() {
        if (instance == null) {
            synchronized (ViewTreeStatusObservable.class) {
                if (instance == null) {
                    ViewTreeStatusObservable viewTreeStatusObservable = new ViewTreeStatusObservable();
                    viewTreeStatusObservable.viewStates = new SparseArray();
                    new HashMap();
                    viewTreeStatusObservable.stateMap = new HashMap();
                    instance = viewTreeStatusObservable;
                }
            }
        }
        return instance;
    }

    @Override
    public final void onGlobalLayout() {
        Logger.i(tag, "onGlobalLayout");
    }

    @Override
    public final void onScrollChanged() {
        Logger.i(tag, "onScrollChanged");
    }

    @Override
    public final void onGlobalFocusChanged(View view, View view2) {
        Logger.i(tag, "onGlobalFocusChanged");
    }
}
