/*
 * Registers a KeyboardLayoutListener built for an activity's window and web view as a global
 * layout listener on the window's decor view, and later removes it. listenKeyboard keeps the
 * listener in keyboardListener, and stopListeningKeyboard reads that field back to remove the same
 * instance, so both must be called on the same object, listen first. Both skip a null activity or
 * window and log failures instead of throwing.
 */
package app.webui;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.galravan.mdlog.MDLog;

import talvetra.com.mklibrary.core.base.ui.MKWebView;

/**
 * keyboardListener holds the KeyboardLayoutListener that listenKeyboard adds to the window.
 */
public final class KeyboardStateListener {
    /**
     * Holds null or a KeyboardLayoutListener, and both methods cast it back to that type.
     */
    public Object keyboardListener;

    // ======================== Keyboard State ========================
    public void listenKeyboard(Activity activity, MKWebView webView) {
        if (activity != null) {
            try {
                Window window = activity.getWindow();
                if (window != null) {
                    // Stored before registering so stopListeningKeyboard can later remove this
                    // exact instance.
                    keyboardListener = new KeyboardLayoutListener(this, window, webView);
                    View decorView = window.getDecorView();
                    // Throws NullPointerException on a null decor view, which the catch below
                    // logs, so the listener is not registered.
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
                    decorView.getViewTreeObserver().addOnGlobalLayoutListener(
                            (KeyboardLayoutListener) keyboardListener);
                }
            } catch (Throwable e) {
                MDLog.printErrStackTrace("initKeyboardState", e);
            }
        }
    }

    /**
     * Does nothing when keyboardListener is null, for example if listenKeyboard never ran or
     * failed before assigning it.
     */
    public void stopListeningKeyboard(Activity activity) {
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                try {
                    KeyboardLayoutListener listener = (KeyboardLayoutListener) keyboardListener;
                    if (listener != null) {
                        View decorView = window.getDecorView();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
                        ViewTreeObserver vto = decorView.getViewTreeObserver();
                        if (vto != null) {
                            vto.removeOnGlobalLayoutListener(listener);
                        }
                    }
                } catch (Throwable e) {
                    MDLog.printErrStackTrace("initKeyboardState", e);
                }
            }
        }
    }
}
