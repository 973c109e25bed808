package app.webview2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.mk.bootstrap.WakeupDispatcher;
import app.mk.bootstrap.WakeupType;
import app.popup.MenuPopup;
import app.webui.KeyboardStateListener;
import app.webui.WhiteScreenUtil;

import com.garvolia.outbase.R;
import com.talvetra.mk.bussiness.widget.MKResizeListenerLayout;
import com.talvetra.mk.bussiness.widget.MKSwipeRefreshLayout;

import config.MenuConfig;

import helper.TaskConfig;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import talvetra.com.mklibrary.core.base.ui.MKWebView;

import ui.BaseActivity;
import ui.WeakHandler;

/**
 * The MK web screen's base (ClosableActivity extends it; also named web.BaseWebActivity): the toolbar with the page
 * title and the overflow menu, the pull-to-refresh holder for the page's MKWebView (the subclass's
 * web controller puts it there), refresh with a time-out, back through the page's history and close. Intent: extra "url" (or a deep link's "url"
 * query parameter), "title", "config".
 */
public abstract class ChatType extends BaseActivity {
    /** How long a refresh may show its spinner before it is stopped. */
    public static final long REFRESH_TIMEOUT_MS = 10000L;

    public int screenWidth;
    public String pendingUrl;
    public int progress;
    public int maxRetries;
    public String logTag;
    public boolean backPressed;
    public boolean jsBridgeReady;
    public boolean pageLoaded;
    public boolean shareEnabled;
    public Object bridgeHolder;
    public int errorCode;
    public String errorMessage;
    public Object overflowListener;
    public Object settingsCache;
    public WeakHandler handler;

    public String urlField;
    public String configName;
    public String deepLinkField;
    public MKWebView webView;
    public MKWebView mkWebView;
    public MKResizeListenerLayout resizeLayout;
    /** The page's bars (hides the base's navbar helper, which keeps the toolbar itself). */
    public TaskConfig toolbarHelper;

    public MKSwipeRefreshLayout refreshLayout;
    public Handler refreshHandler;
    public boolean refreshPending;
    public Object refreshParams;

    public boolean hasError;
    public Handler uiHandler;
    public long delaySeconds;
    public Object delayTask;
    public String loadSource;

    public ArrayList menuItems;
    public MenuConfig menuConfig;
    public String menuUrl;
    public Object menuCallback;
    public MenuPopup menuPopup;
    public MenuItem menuItem;

    public boolean firstPageFinished;
    public KeyboardStateListener keyboardStateListener = new KeyboardStateListener();
    public WhiteScreenUtil whiteScreenUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        urlField = intent.getStringExtra("url");
        configName = intent.getStringExtra("config");
        Uri data = intent.getData();
        if (data != null) {
            deepLinkField = data.toString();
            if (urlField == null && data.isHierarchical()) {
                urlField = data.getQueryParameter("url");
            }
        }
        uiHandler = new Handler(Looper.getMainLooper());
        if (handler == null) {
            handler = new WeakHandler(this, 1);
        }
        refreshHandler = handler;

        setContentView(R.layout.activity_mk_web);
        refreshLayout = (MKSwipeRefreshLayout) findViewById(R.id.mk_refresh_web);
        resizeLayout = (MKResizeListenerLayout) findViewById(R.id.mk_resize_web);

        toolbarHelper = new TaskConfig();
        toolbarHelper.topToolbar = toolbar;
        if (toolbar != null) {
            toolbar.inflateMenu(R.menu.menu_mk_web);
            menuItem = toolbar.getMenu().findItem(R.id.mk_menu_web);
            if (overflowListener instanceof MenuItem.OnMenuItemClickListener) {
                menuItem.setOnMenuItemClickListener((MenuItem.OnMenuItemClickListener) overflowListener);
            }
        }
        String title = intent.getStringExtra("title");
        if (title != null) {
            setTitle(title);
        }
    }

    /** Reloads the page; the spinner stops when the page finishes or after REFRESH_TIMEOUT_MS. */
    public void refreshPage() {
        refresh(null);
    }

    public void refresh(Object params) {
        refreshParams = params;
        refreshPending = false;
        hasError = false;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
            refreshHandler.removeMessages(1);
            refreshHandler.sendEmptyMessageDelayed(1, REFRESH_TIMEOUT_MS);
        }
        if (webView != null) {
            webView.reloadPage();
        }
    }

    /** The page finished loading: the refresh spinner stops. */
    public void onPageLoaded(String url) {
        pageLoaded = true;
        if (refreshLayout != null && refreshLayout.refreshing) {
            refreshLayout.setRefreshing(false);
            refreshHandler.removeMessages(1);
        }
    }

    /** A refresh asked for while the app was in the background runs when the page shows again. */
    @Override
    public void onResume() {
        super.onResume();
        if (refreshPending) {
            refresh(refreshParams);
        }
    }

    public void setLoadSource(String source, boolean fromTimer) {
        loadSource = source;
    }

    public void cancelDelayTask() {
        if (delayTask instanceof Disposable) {
            ((Disposable) delayTask).dispose();
        }
        delayTask = null;
    }

    /** The page's "ui.wakeup": the process's wakeup dispatcher reports how this screen was woken (its intent's awake_info). */
    public void applyWakeupDispatcher(WakeupDispatcher dispatcher) {
        dispatcher.handleWakeup(WakeupType.ACTIVITY, this, getIntent(), null);
    }

    /** The page's "ui.menu": items for the overflow popup (a picked one's index goes to its callback), or a URL the overflow button loads. */
    public void applyMenuConfig(MenuConfig config) {
        menuConfig = config;
        menuItems = config.items.isEmpty() ? null : config.items;
        menuUrl = config.url;
        menuCallback = (kotlin.jvm.functions.Function1<Integer, Object>) index -> {
            if (webView != null) {
                webView.invokeCallback(config.callback, String.valueOf(index));
            }
            return kotlin.Unit.INSTANCE;
        };
        if (menuItem != null) {
            menuItem.setVisible(menuItems != null || menuUrl != null);
        }
    }

    /** Back goes through the page's history first, then closes the screen. */
    @Override
    public void onBackPressed() {
        backPressed = true;
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        cancelDelayTask();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (webView != null) {
            webView.destroy();
            webView = null;
            mkWebView = null;
        }
        super.onDestroy();
    }
}
