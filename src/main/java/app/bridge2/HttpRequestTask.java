package app.bridge2;

import app.mk.bootstrap.CacheEntry;

import com.galravan.mdlog.MDLog;

import org.json.JSONObject;

import talvetra.com.mklibrary.core.base.ui.MKWebView;

/** The bridge's request call, off the main thread: the page's HTTP request through the app's requester. */
public final class HttpRequestTask implements Runnable {
    public final NativeBridgeHandler handler;
    public final String url;
    public final JSONObject params;
    public final String method;
    public final JSONObject headers;
    public final String dataType;
    public final String callback;
    public final boolean encode;

    public HttpRequestTask(NativeBridgeHandler handler, String url, JSONObject params, String method, JSONObject headers,
                           String dataType, String callback, boolean encode) {
        this.handler = handler;
        this.url = url;
        this.params = params;
        this.method = method;
        this.headers = headers;
        this.dataType = dataType;
        this.callback = callback;
        this.encode = encode;
    }

    /** Answers {data: the body, status: 0} or {status: 1, message} when the request fails. */
    @Override
    public void run() {
        try {
            MKWebView view = handler.webView;
            String bid = view != null ? view.getBid() : null;
            // A page not served from a package has no offline entry yet: its package is looked up by the page's URL.
            CacheEntry entry = view == null ? null : view.cacheEntry != null ? view.cacheEntry : new CacheEntry(bid, view.getOriginURL());
            String body = NativeBridgeHandler.performRequest(bid, url, method, params, headers, dataType, entry);
            handler.sendResponseMap(callback, body, "", "0");
        } catch (Exception e) {
            MDLog.printErrStackTrace("MK", e);
            handler.sendResponseMap(callback, null, String.valueOf(e.getMessage()), "1");
        }
    }
}
