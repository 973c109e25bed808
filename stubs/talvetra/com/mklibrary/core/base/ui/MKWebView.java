// Stand-in for the MK web SDK (not served): not the maker's code; only the members this app calls.
package talvetra.com.mklibrary.core.base.ui;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import talvetra.com.mklibrary.core.utils.FileUtil;

/**
 * The MK web container: a WebView that carries the page's JS bridge and serves offline package files.
 * <p>
 * Bridge: a page calls {@code prompt(JSON.stringify({namespace: "device", method: "getNetworkType",
 * params: {callback: "cb"}}))}; the app's chrome client (mode 2) passes the text to
 * {@link #handlePromptMessage}, which hands the call to the router set with {@link #setBridgeProcessor}.
 * Handlers answer with {@link #invokeCallback}: the page's global function {@code cb} gets the answer text
 * as one string argument. Offline: the view's client asks the resolver set with {@link #setOfflineResolver}
 * for a file for each request and serves it from disk when there is one.
 */
public class MKWebView extends WebView {

    /** The app's bridge router: takes one page call. */
    public interface BridgeRouter {
        void dispatch(String namespace, String method, JSONObject params);
    }

    private static final String TAG = "MKWebView";
    private static final AtomicInteger ids = new AtomicInteger();

    public static boolean debugEnabled;
    public static boolean fileChooserFlag;

    /** The app's chrome listeners, told of console, dialog, progress and title events by its chrome client. */
    public ArrayList chromeListeners = new ArrayList();
    public boolean destroyed;
    public boolean released;
    public boolean dialogsBlocked;
    public boolean progressLogged;
    public boolean errorReported;
    public boolean consoleReportEnabled;
    public int loadMode;
    public String pageUrl;
    public String backUrl;
    public String pageUuid;
    public String monitorKey;
    /** Extra text the app adds to the page's console-error reports. */
    public String reportExtra;
    /** The page's offline package (bid, url, resolved dirs); set by the offline lookup on the first request. */
    public app.mk.bootstrap.CacheEntry cacheEntry;
    /** The app's offline lookup (view, request URL → installed file), used when no resolver is set on the view. */
    public static java.util.function.BiFunction<MKWebView, String, File> defaultOfflineResolver;
    /** The app's receiver of page events (progress, title); none by default. */
    public app.download.MessageData messageData;
    /** The pool's preload of this view (a pooled view may hold a preloaded page). */
    public preload.PreloadState preloadState = new preload.PreloadState();
    /** The page's boost state (the boost bridge sets it). */
    public app.boost.BoostState boostState = new app.boost.BoostState();
    private app.monitor.WebMonitorListener webMonitorListener = new app.webmonitor.DefaultWebMonitorListener();

    private final String webViewId = "mkwebview_" + ids.incrementAndGet();
    private String originUrl;
    private String logSessionKey;
    private Object bridgeProcessor;
    private BridgeRouter bridgeRouter;
    private Function<String, File> offlineResolver;
    private WebViewClient clientDelegate;
    private webhelper.CustomWebViewHelper customWebViewHelper;
    private int progress;

    public MKWebView(Context context) {
        this(context, null);
    }

    public MKWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        super.setWebViewClient(new Client());
    }

    /** Sets the bridge: the app's processor object (given back by getBridgeProcessor) and its dispatch. */
    public void setBridgeProcessor(Object processor, BridgeRouter router) {
        this.bridgeProcessor = processor;
        this.bridgeRouter = router;
    }

    @SuppressWarnings("unchecked")
    public <T> T getBridgeProcessor() {
        return (T) bridgeProcessor;
    }

    /** Maps a request URL to an installed offline file, or null to load it from the network. */
    public void setOfflineResolver(Function<String, File> resolver) {
        this.offlineResolver = resolver;
    }

    /** The app's page client: told of page loads and errors after the view's own offline lookup. */
    public void setMKWebViewClient(WebViewClient client) {
        this.clientDelegate = client;
    }

    public app.monitor.WebMonitorListener getWebMonitorListener() {
        return webMonitorListener;
    }

    /** The app's helper that binds this view to its activity. */
    public webhelper.CustomWebViewHelper getCustomWebViewHelper() {
        return customWebViewHelper;
    }

    public void setCustomWebViewHelper(webhelper.CustomWebViewHelper helper) {
        this.customWebViewHelper = helper;
    }

    /** Takes the text of a page's prompt() as one bridge call. */
    public static void handlePromptMessage(MKWebView view, String message) {
        if (view == null || view.destroyed || message == null) {
            return;
        }
        try {
            JSONObject call = new JSONObject(message);
            String namespace = call.optString("namespace");
            String method = call.optString("method");
            JSONObject params = call.optJSONObject("params");
            if (params == null) {
                params = new JSONObject();
            }
            if (view.bridgeRouter == null) {
                Log.w(TAG, "no bridge set, dropped " + namespace + "." + method);
                return;
            }
            view.bridgeRouter.dispatch(namespace, method, params);
        } catch (Exception e) {
            Log.w(TAG, "bad bridge message: " + message, e);
        }
    }

    /** Calls the page's global function {@code callback} with {@code result} as a string argument. */
    public void invokeCallback(String callback, String result) {
        if (destroyed || callback == null || callback.isEmpty()) {
            return;
        }
        String value = result == null ? "" : result;
        String script = callback + "(" + JSONObject.quote(value) + ")";
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            // The main thread's queue, not View.post: a detached (pooled) view would hold the call back.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!destroyed) {
                    evaluateJavascript(script, null);
                }
            });
        }
    }

    /** Loads a page: starts a new page id and log session, and keeps the URL as asked for. */
    public void loadPage(String url, Map<String, String> headers) {
        originUrl = url;
        pageUrl = url;
        pageUuid = UUID.randomUUID().toString();
        logSessionKey = webViewId + "_" + pageUuid;
        loadUrl(url, headers != null ? headers : Collections.emptyMap());
    }

    /** Pauses the page; pauseTimers also pauses the timers of every web view of the process. */
    public void onPause(boolean pauseTimers) {
        onPause();
        if (pauseTimers) {
            pauseTimers();
        }
    }

    public void reloadPage() {
        if (originUrl != null && !originUrl.isEmpty()) {
            loadPage(originUrl, null);
        } else {
            reload();
        }
    }

    /** 100 once the page has finished loading, as its client was told. */
    @Override
    public int getProgress() {
        return progress;
    }

    public String getOriginURL() {
        return originUrl;
    }

    /** The business id of the page: its "_bid" query parameter. */
    public String getBid() {
        String url = originUrl != null ? originUrl : getUrl();
        if (url == null) {
            return null;
        }
        try {
            return Uri.parse(url).getQueryParameter("_bid");
        } catch (Exception e) {
            return null;
        }
    }

    public String getWebViewId() {
        return webViewId;
    }

    public String getLogSessionKey() {
        return logSessionKey != null ? logSessionKey : webViewId;
    }

    public String getCurrentLogKey() {
        return getLogSessionKey();
    }

    /** The context under a pooled view's MutableContextWrapper (the activity that shows it). */
    public Context getRealContext() {
        Context context = getContext();
        return context instanceof MutableContextWrapper ? ((MutableContextWrapper) context).getBaseContext() : context;
    }

    public void setWebUserAgent(String userAgent) {
        getSettings().setUserAgentString(userAgent);
    }

    @Override
    public void destroy() {
        destroyed = true;
        bridgeRouter = null;
        super.destroy();
    }

    /** The view's own client: serves offline files, then hands every event on to the app's client. */
    private final class Client extends WebViewClient {

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            WebResourceResponse offline = serveOffline(request);
            if (offline != null) {
                return offline;
            }
            return clientDelegate != null ? clientDelegate.shouldInterceptRequest(view, request) : null;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return clientDelegate != null && clientDelegate.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            pageUrl = url;
            progress = 0;
            if (clientDelegate != null) {
                clientDelegate.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progress = 100;
            if (clientDelegate != null) {
                clientDelegate.onPageFinished(view, url);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (clientDelegate != null) {
                clientDelegate.onReceivedError(view, request, error);
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
            if (clientDelegate != null) {
                clientDelegate.onReceivedHttpError(view, request, response);
            }
        }

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            return clientDelegate != null && clientDelegate.onRenderProcessGone(view, detail);
        }

        private WebResourceResponse serveOffline(WebResourceRequest request) {
            Function<String, File> resolver = offlineResolver;
            if (resolver == null && defaultOfflineResolver != null) {
                resolver = url -> defaultOfflineResolver.apply(MKWebView.this, url);
            }
            if (resolver == null || !"GET".equalsIgnoreCase(request.getMethod())) {
                return null;
            }
            String url = request.getUrl().toString();
            try {
                File file = resolver.apply(url);
                if (file == null || !file.isFile()) {
                    return null;
                }
                String mimeType = FileUtil.getMimeType(file.getPath());
                WebResourceResponse response = new WebResourceResponse(mimeType, "UTF-8", new FileInputStream(file));
                if (app.fdt.FdtManager.running && "text/html".equals(mimeType)) {
                    // an FDT session runs: the page gets the devtools script
                    app.fdt.FdtManager.injectDevtools(response);
                }
                return response;
            } catch (IOException | RuntimeException e) {
                Log.w(TAG, "offline file not served for " + url, e);
                return null;
            }
        }
    }
}
