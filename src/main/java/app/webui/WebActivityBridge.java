/*
 * Carries page commands from ActivityBridgeBase callers to the activity that getActivity returns.
 * Closing and going back work on any Activity. Refresh, title, wakeup dispatcher, menu config and
 * toolbar visibility go through getWebActivity and are skipped when the activity is not a
 * ClosableActivity. Wakeup dispatcher and menu config failures are logged rather than rethrown,
 * while the other methods let exceptions through.
 */
package app.webui;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import bridge.ActivityBridgeBase;

import com.galravan.mdlog.MDLog;
import com.talvetra.mk.bussiness.ui.MKWebCommonActivity;

import app.mk.bootstrap.WakeupDispatcher;

import config.MenuConfig;

import helper.TaskConfig;

import app.webview2.ClosableActivity;

public final class WebActivityBridge extends ActivityBridgeBase {
    @Override
    public final void refreshPage() {
        ClosableActivity closableActivity = getWebActivity();
        if (closableActivity != null) {
            closableActivity.refreshPage();
        }
    }

    @Override
    public final void closePage() {
        Activity activity = this.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public final void goBack() {
        // Goes through onBackPressed, so the activity's own back handling decides whether the page
        // navigates back or the activity closes.
        Activity activity = this.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @Override
    public final void setTitle(String string) {
        ClosableActivity closableActivity = this.getWebActivity();
        if (closableActivity != null) {
            closableActivity.setTitle((CharSequence)string);
        }
    }

    @Override
    public final void setWakeupDispatcher(WakeupDispatcher wakeupDispatcher) {
        // Any exception from applying the dispatcher is logged under the MKActivity tag and not
        // passed to the caller.
        try {
            ClosableActivity closableActivity = this.getWebActivity();
            if (closableActivity != null) {
                closableActivity.applyWakeupDispatcher(wakeupDispatcher);
            }
        }
        catch (Throwable throwable) {
            MDLog.printErrStackTrace("MKActivity", throwable);
        }
    }

    @Override
    public final void setMenuConfig(MenuConfig menuConfig) {
        try {
            ClosableActivity closableActivity = this.getWebActivity();
            if (closableActivity != null) {
                closableActivity.applyMenuConfig(menuConfig);
            }
        }
        catch (Throwable throwable) {
            MDLog.printErrStackTrace("MKActivity", throwable);
        }
    }

    /**
     * The 0 and 8 below are View.VISIBLE and View.GONE, and each view is changed only when its
     * visibility differs. Unlike the other commands, this one casts the activity to
     * MKWebCommonActivity, so a ClosableActivity of another type throws ClassCastException here
     * uncaught.
     */
    @Override
    public final void setToolbarVisible(boolean visible) {
        TaskConfig task;
        ClosableActivity closableActivity = this.getWebActivity();
        if (closableActivity != null) {
            if (visible) {
                task = ((MKWebCommonActivity)closableActivity).toolbarHelper;
                View view = (View)task.bottomView;
                if (view != null && view.getVisibility() != 0) {
                    ((View)task.bottomView).setVisibility(0);
                }
                // The same local is reused for the top toolbar, and a null toolbar is skipped just
                // like a null bottom view.
                if ((view = (Toolbar)task.topToolbar) != null && view.getVisibility() != 0) {
                    ((Toolbar)task.topToolbar).setVisibility(0);
                }
            } else {
                task = ((MKWebCommonActivity)closableActivity).toolbarHelper;
                View view = (View)task.bottomView;
                if (view != null && view.getVisibility() != 8) {
                    ((View)task.bottomView).setVisibility(8);
                }
                if ((view = (Toolbar)task.topToolbar) != null && view.getVisibility() != 8) {
                    ((Toolbar)task.topToolbar).setVisibility(8);
                }
            }
        }
    }

    /**
     * Returns null when there is no activity or it is not a ClosableActivity, which every caller
     * above checks before use.
     */
    public final ClosableActivity getWebActivity() {
        Activity activity = this.getActivity();
        if (!(activity instanceof ClosableActivity)) {
            activity = null;
        }
        return (ClosableActivity)activity;
    }
}
