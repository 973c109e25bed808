/*
 * A click listener for a close control. It records the click, hides the soft keyboard if a view in
 * the activity has focus, and then finishes the activity.
 */
package app.webview2;

import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.service.ViewTracker;

import com.talvetra.autotracker.android.sdk.MATInstrumented;

public final class CloseClickListener implements View.OnClickListener {
    public final ChatType activity;

    public CloseClickListener(ChatType activity) {
        this.activity = activity;
    }

    @Override
    @MATInstrumented
    public void onClick(View view) {
        ViewTracker.trackClick(view);
        // getCurrentFocus returns null when no view has focus; then there is no window token to
        // hide the keyboard from, and that step is skipped.
        View currentFocus = this.activity.getCurrentFocus();
        // Hides the soft keyboard before closing.
        if (currentFocus != null) {
            IBinder windowToken = currentFocus.getWindowToken();
            ((InputMethodManager) this.activity.getSystemService("input_method")).hideSoftInputFromWindow(windowToken, 0);
        }
        this.activity.finish();
    }
}
