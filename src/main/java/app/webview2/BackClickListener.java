/*
 * A click listener that records the click with the view tracker and then finishes the given web
 * view activity, so the control closes the page.
 */
package app.webview2;

import android.view.View;

import app.service.ViewTracker;

import com.talvetra.autotracker.android.sdk.MATInstrumented;
import com.talvetra.mk.bussiness.ui.NormalWebViewActivity;

public final class BackClickListener implements View.OnClickListener {
    public final NormalWebViewActivity activity;

    public BackClickListener(NormalWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    @MATInstrumented
    public final void onClick(View view) {
        ViewTracker.trackClick(view);
        activity.finish();
    }
}
