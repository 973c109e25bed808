/*
 * Receives web events for a page hosted by a wrapper and maps two of them onto the app. onBack
 * triggers back handling on the activity, if there is one. onLoadState posts a LoadTipTask with
 * the code, success flag and message to the main thread. onReady sets the inherited ready flag,
 * and the remaining events are ignored.
 */
package app.webview2;

import android.app.Activity;

import app.data.UiConfig;
import app.mk.bootstrap.WakeupDispatcher;
import app.webevent.WebEventListener;

import com.talvetra.mk.bussiness.ui.MKWebViewWrapper;
import com.talvetra.mmdns.MomoMainThreadExecutor;

public final class WebEventCallback extends WebEventListener {
    public final Activity activity;
    public final MKWebViewWrapper wrapper;

    public WebEventCallback(MKWebViewWrapper wrapper, Activity activity) {
        this.wrapper = wrapper;
        this.activity = activity;
    }

    @Override
    public final void onBack() {
        // The activity may be null, and then a back event is dropped.
        Activity activity = this.activity;
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @Override
    public final void onLoadState(int code, String message, boolean success) {
        MKWebViewWrapper wrapper = this.wrapper;
        wrapper.getClass();
        // Posting keeps the load-tip update on the main thread, whatever thread reported the load
        // state.
        MomoMainThreadExecutor.post(new LoadTipTask(wrapper, code, success, message));
    }

    @Override
    public final void onUrlChanged(String url) {
    }

    @Override
    public final void onWakeup(WakeupDispatcher wakeupDispatcher) {
    }

    @Override
    public final void onUiConfig(UiConfig config) {
    }

    @Override
    public final void onFlingChanged(boolean enabled) {
    }

    @Override
    public final void onReady() {
        this.ready = true;
    }

    @Override
    public final void onLoadStart() {
    }
}
