/*
 * Closes the screen behind a clicked control after recording the click with ViewTracker: mode 0
 * finishes the Activity behind the owner view's context, and any other mode finishes the owner
 * itself.
 */
package app.bridge2;

import app.service.ViewTracker;
import ui.BaseActivity;
import app.webview2.ClosableActivity;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

public final class FinishClickListener implements View.OnClickListener {
    public final int mode;
    public final KeyEvent.Callback owner;

    public FinishClickListener(KeyEvent.Callback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 needs owner to be a ViewGroup and any other mode needs a ClosableActivity; any
        // other owner type makes the cast throw ClassCastException.
        switch (mode) {
            case 0: {
                ViewTracker.trackClick(v);
                Context ctx = ((ViewGroup) owner).getContext();
                // If the view's context is not an Activity, the click is still tracked but nothing
                // is closed.
                if (ctx instanceof Activity) {
                    ((Activity) ctx).finish();
                }
                return;
            }
            default: {
                BaseActivity activity = (ClosableActivity) owner;
                activity.getClass();
                ViewTracker.trackClick(v);
                activity.finish();
                return;
            }
        }
    }
}
