/*
 * The click handler for the toolbar navigation icon. It records the click with ViewTracker, hides
 * the soft keyboard when some view has focus, and then calls the activity's onBackPressed.
 */
package ui;

import app.service.ViewTracker;

import app.web2.WebViewUtils;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.talvetra.autotracker.android.sdk.MATInstrumented;

public final class NavigationClickListener implements View.OnClickListener {
    public final BaseToolbarActivity activity;

    public NavigationClickListener(BaseToolbarActivity baseToolbarActivity) {
        this.activity = baseToolbarActivity;
    }

    @Override
    @MATInstrumented
    public void onClick(View view) {
        ViewTracker.trackClick(view);
        BaseToolbarActivity baseToolbarActivity = this.activity;
        InputMethodManager inputMethodManager = (InputMethodManager) WebViewUtils.application.getSystemService("input_method");
        View currentFocus = baseToolbarActivity.getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so only the
        // back action runs.
        if (currentFocus != null) {
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 2);
        }
        baseToolbarActivity.onBackPressed();
    }
}
