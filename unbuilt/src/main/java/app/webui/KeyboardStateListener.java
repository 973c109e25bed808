package app.webui;

import U.N_2;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.appcompat.widget.ActionBarContextView;

import com.galravan.mdlog.MDLog;

import talvetra.com.mklibrary.core.base.ui.MKWebView;

/**
 * keyboardListener holds a KeyboardLayoutListener for the keyboard methods or an
 * ActionBarContextView for the animation callbacks. Each use casts it to the type it expects.
 */
public final class KeyboardStateListener implements N_2 {
    public Object keyboardListener;
    public boolean animationCancelled;
    public int animationMode;

    // ======================== Keyboard State ========================
    public void listenKeyboard(Activity activity, MKWebView webView) {
        if (activity != null) {
            try {
                Window window = activity.getWindow();
                if (window != null) {
                    // The listener is kept so stopListeningKeyboard can remove this same instance.
                    keyboardListener = new KeyboardLayoutListener(this, window, webView);
                    View decorView = window.getDecorView();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
                    decorView.getViewTreeObserver().addOnGlobalLayoutListener(
                            (KeyboardLayoutListener) keyboardListener);
                }
            } catch (Throwable e) {
                MDLog.printErrStackTrace("initKeyboardState", e);
            }
        }
    }

    public void stopListeningKeyboard(Activity activity) {
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                try {
                    KeyboardLayoutListener listener = (KeyboardLayoutListener) keyboardListener;
                    // If listening never started, there is nothing to remove.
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

    @Override
    public void onAnimationCancel() {
        this.animationCancelled = true;
    }

    @Override
    public void onAnimationEnd() {
        // A cancelled animation skips the end handling. The flag is cleared again when the next
        // animation starts.
        if (this.animationCancelled) return;
        ActionBarContextView bar = (ActionBarContextView) this.keyboardListener;
        bar.f = null;
        ActionBarContextView.b(bar, this.animationMode);
    }

    @Override
    public void onAnimationStart() {
        ActionBarContextView bar = (ActionBarContextView) this.keyboardListener;
        ActionBarContextView.a(bar);
        // Clearing the flag after start means an earlier cancel cannot suppress this run's end.
        this.animationCancelled = false;
    }
}
