/*
 * Routes a call from the web page, given as namespace st, method to and parameters co, to the
 * BridgeHandler registered under st in handlers. Before routing, it may report the method, answers
 * and reports discarded bridges and stops, and for calls other than init it registers a log task,
 * posts a MultiTaskRunner with a BridgeCall and may queue the call on the DbWorker. An interceptor
 * can take the call first. Otherwise "ui" handlers run later on the web view through a kind-0
 * BridgeTask, and other handlers run inline. A missing handler or a false return ends in
 * sendBridgeError.
 */
package app.bridge2;

import app.push.dispatch.DeferredTask;
import app.push.dispatch.LogBuilder;
import app.diagnostics.util.ChannelEvent;
import app.download.AppContext2;
import app.dispatch.MultiTaskRunner;
import app.bean.cache.PelleLixUtils;
import app.common.CommonUtils;
import app.bridge3.BridgeCall;
import app.bridge3.ReportBuffer;
import app.logging.LoaderConfig;
import app.weblog.WebLogTask;
import db.DbManager;
import db.DbWorker;
import fep.FeatureFlags;

import android.text.TextUtils;
import android.view.View;

import talvetra.com.mklibrary.core.base.ui.MKWebView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public final class BridgeDispatcher {

    /**
     * Maps a namespace to its handler; the lookup uses st exactly as passed, so it is
     * case-sensitive even though the "ui" test below ignores case.
     */
    public HashMap handlers;
    /**
     * Held weakly, so the dispatcher does not keep the web view alive; every use checks both the
     * reference and its referent for null.
     */
    public WeakReference webViewRef;
    /**
     * Optional; a true return from it ends dispatch before any handler lookup.
     */
    public BridgeInterceptor interceptor;

    public final MKWebView getWebView() {
        Reference ref = this.webViewRef;
        return ref != null ? (MKWebView) ref.get() : null;
    }

    /**
     * Sends nothing when params has no non-empty "callbackError" or the web view is gone;
     * otherwise the page's error callback receives the ec/em pair, e.g. {"callbackError":"cb1"}
     * makes invokeCallback("cb1", ...) with ec "1" and em "BridgeNotFound", both as strings.
     */
    public final void sendBridgeError(JSONObject params) {
        String callbackError = params.optString("callbackError");
        if (!TextUtils.isEmpty(callbackError)) {
            String[] ke = { "ec", "em" };
            String[] ae = { "1", "BridgeNotFound" };
            JSONObject json = AppContext2.buildJsonObject(ke, ae);
            Reference ref = this.webViewRef;
            if (ref != null) {
                boolean bv = ref.get() != null;
                if (!bv) return;
                MKWebView view = (MKWebView) ref.get();
                String string = json.toString();
                view.invokeCallback(callbackError, string);
            }
        }
    }

    public final void dispatch(String st, String to, JSONObject co) {
        Reference reference = this.webViewRef;
        MKWebView webView = this.getWebView();
        // A missing, destroyed or context-less web view makes the whole call a silent no-op, with
        // no error callback.
        if (webView != null && !webView.destroyed && webView.getContext() != null) {
            // the page's init call is neither logged nor reported as a missing bridge
            boolean isInitMethod = "init".equalsIgnoreCase(st) && "undefined".equalsIgnoreCase(to);

            // Failures in the reporting and logging below are printed and then routing continues
            // after the catch.
            try {
                if (FeatureFlags.reportMethods.contains(to)) {
                    LogBuilder builder = android.support.v4.media.LogFactory.create("momo-web");
                    builder.action = "reportBridgeList";
                    builder.addParam(new ChannelEvent(st, "namespace"));
                    builder.addParam(new ChannelEvent(to, "method"));
                    builder.commit();
                }

                // The key joins namespace and method with a dot, so st "ui" and to "setTitle" is
                // looked up as "ui.setTitle".
                if (FeatureFlags.discardBridges.contains(st + "." + to)) {
                    // discarded bridges are answered right away and only reported
                    if (reference != null) {
                        View view = (MKWebView) reference.get();
                        if (view != null) {
                            view.post(new DeferredTask(11, this, co));
                        }
                    }

                    LogBuilder builder = android.support.v4.media.LogFactory.create("momo-web");
                    builder.action = "discardBridgeList";
                    builder.addParam(new ChannelEvent(st, "namespace"));
                    builder.addParam(new ChannelEvent(to, "method"));
                    builder.commit();
                    // Returning here skips the interceptor and every handler.
                    return;
                }

                if (!isInitMethod) {
                    String logSessionKey = webView.getLogSessionKey();
                    String taskData = co.toString();
                    MKWebView current = this.getWebView();
                    String currentId = current != null ? current.getWebViewId() : null;

                    // The log records namespace, method, serialized parameters and the current web
                    // view id under the page's log session key.
                    WebLogTask logTask =
                            new WebLogTask(new LoaderConfig(logSessionKey, "log"), st, to, taskData, currentId);
                    PelleLixUtils.registerDbTask(logTask);

                    BridgeCall call = new BridgeCall(st, to, co);
                    // Read again because the weak reference may have been cleared since the check
                    // at the top.
                    if (this.getWebView() != null) {
                        this.getWebView().post(new MultiTaskRunner(this, call, 13, false));
                    }

                    // The call is queued on the DbWorker only when both the global switch and the
                    // stored preference are on.
                    if (PelleLixUtils.enabled) {
                        ArrayList pending = ReportBuffer.pendingEntries;
                        if (CommonUtils.getBoolean("key_mk_enhance_quality_log_bridge_call", false)) {
                            // record the call and schedule a flush
                            DbManager dbManager = DbManager.instance;
                            try {
                                DbWorker worker = dbManager.worker;
                                worker.postMessage(103, call, null);
                                worker.postMessage(105, null, 2000L);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            BridgeInterceptor interceptor = this.interceptor;
            if (interceptor != null && interceptor.handle(st, to, co)) {
                co.toString();
                return;
            }

            co.toString();
            BridgeHandler handler = (BridgeHandler) this.handlers.get(st);

            if (handler != null) {
                // "ui" bridges are handled on the web view's thread
                if ("ui".equalsIgnoreCase(st) && reference != null && reference.get() != null) {
                    ((MKWebView) reference.get()).post(new BridgeTask(this, handler, st, to, co, 0));
                    return;
                }

                if (!handler.handle(st, to, co)) {
                    this.sendBridgeError(co);
                }
            } else {
                try {
                    this.sendBridgeError(co);
                    // Only non-init calls with both names present are logged as errors; the page
                    // still gets its error callback either way.
                    if (!isInitMethod && !TextUtils.isEmpty(st) && !TextUtils.isEmpty(to)) {
                        String logKey = webView.getLogSessionKey();
                        // Fields are joined with "&&&", e.g. st "ui" and to "foo" give "bridge not
                        // found&&&ui&&&foo".
                        String errMsg = "bridge not found&&&" + st + "&&&" + to;
                        MKWebView current = this.getWebView();
                        String currentId = current != null ? current.getWebViewId() : null;

                        LoaderConfig config = new LoaderConfig(logKey, "ERR_2.4");
                        config.message = errMsg;
                        WebLogTask opt = new WebLogTask(config);
                        opt.forceUpload = true;
                        opt.webViewId = currentId;
                        PelleLixUtils.registerDbTask(opt);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
