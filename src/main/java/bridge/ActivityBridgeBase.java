package bridge;

import android.app.Activity;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import app.mk.bootstrap.WakeupDispatcher;

import config.MenuConfig;

import talvetra.com.mklibrary.core.base.ui.MKWebView;

/**
 * The host side of the page's "ui" bridge namespace: one per web page, bound to the activity that
 * shows it and its MKWebView. {@link #handle} maps the page's ui calls to the host's actions.
 */
public abstract class ActivityBridgeBase {
    public WeakReference<Activity> activityRef = new WeakReference<>(null);
    public MKWebView webView;
    /** Set while a pause is due for the web view; the next hide hands it to MKWebView.onPause once. */
    public boolean pendingPause;
    public String pageUrl;

    public final void bind(Activity activity, MKWebView webView) {
        this.activityRef = new WeakReference<>(activity);
        this.webView = webView;
    }

    public final Activity getActivity() {
        return activityRef.get();
    }

    /** A page started loading in the bound web view. */
    public void onPageStart(String url) {
        this.pageUrl = url;
    }

    public abstract void refreshPage();

    public abstract void closePage();

    public abstract void goBack();

    public abstract void setTitle(String title);

    public abstract void setToolbarVisible(boolean visible);

    public abstract void setWakeupDispatcher(WakeupDispatcher wakeupDispatcher);

    public abstract void setMenuConfig(MenuConfig menuConfig);

    /**
     * One "ui" call of the page: refresh, close, back, title {title}, toolbar {show: 0|1}, menu
     * {items, url}, wakeup (the process's wakeup dispatcher). False for
     * a method this host does not know, which the dispatcher answers as a missing bridge.
     */
    public boolean handle(String method, JSONObject params) {
        if (method == null) {
            return false;
        }
        switch (method) {
            case "refresh":
                refreshPage();
                return true;
            case "close":
                closePage();
                return true;
            case "back":
                goBack();
                return true;
            case "title":
                setTitle(params.optString("title"));
                return true;
            case "toolbar":
                setToolbarVisible(params.optInt("show", 1) != 0);
                return true;
            case "menu":
                setMenuConfig(MenuConfig.fromJson(params));
                return true;
            case "wakeup":
                setWakeupDispatcher(WakeupDispatcher.getInstance(getActivity()));
                return true;
            default:
                return false;
        }
    }
}
