package app.webui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;

import talvetra.com.mklibrary.core.base.ui.MKWebView;

/**
 * Keeps a page's input in sight when the soft keyboard opens over a full-screen window (Android
 * bug 5497): while the window's visible frame is shorter than the screen by more than a quarter,
 * the web view is made as tall as the visible part; when the keyboard closes it fills its parent
 * again.
 */
public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final KeyboardStateListener owner;
    public final Window window;
    public final MKWebView webView;
    private int lastVisibleHeight;

    public KeyboardLayoutListener(KeyboardStateListener owner, Window window, MKWebView webView) {
        this.owner = owner;
        this.window = window;
        this.webView = webView;
    }

    @Override
    public void onGlobalLayout() {
        if (webView == null || webView.destroyed) {
            return;
        }
        View decorView = window.getDecorView();
        Rect visible = new Rect();
        decorView.getWindowVisibleDisplayFrame(visible);
        int visibleHeight = visible.bottom;
        if (visibleHeight == lastVisibleHeight) {
            return;
        }
        lastVisibleHeight = visibleHeight;
        int screenHeight = decorView.getRootView().getHeight();
        ViewGroup.LayoutParams params = webView.getLayoutParams();
        if (params == null) {
            return;
        }
        int[] location = new int[2];
        webView.getLocationInWindow(location);
        boolean keyboardShown = screenHeight - visibleHeight > screenHeight / 4;
        int height = keyboardShown ? visibleHeight - location[1] : ViewGroup.LayoutParams.MATCH_PARENT;
        if (params.height != height) {
            params.height = height;
            webView.requestLayout();
        }
    }
}
