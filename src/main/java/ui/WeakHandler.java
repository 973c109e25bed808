/*
 * A Handler that holds its target weakly, with behavior chosen by senderImpl. Mode 0 drops
 * messages once the target has been collected. Mode 1 drives a ClosableActivity's refresh timeout,
 * page reload and deferred refresh. Mode 2 drives an MKWebView's JavaScript callbacks, URL loads
 * and destruction. Any other mode acts as a plain Handler. Messages are told apart by msg.what,
 * and the target must be of the class its mode casts to.
 */
package ui;

import app.push.dispatch.LogBuilder;

import app.download.AppContext2;
import download.RuntimeFlags;

import app.webview2.ClosableActivity;

import app.diagnostics.util.ChannelEvent;

import app.bean.cache.PelleLixUtils;

import app.weblog.WebLogTask;

import app.logging.LoaderConfig;

import fep.FeatureFlags;

import strings.LogHelper;

import android.os.BaseBundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;

import com.galravan.mdlog.MDLog;
import com.talvetra.mk.bussiness.widget.MKSwipeRefreshLayout;

import talvetra.com.mklibrary.core.base.ui.MKWebView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class WeakHandler extends Handler {
    /**
     * Selects the message behavior. It is fixed at construction.
     */
    public final int senderImpl;
    /**
     * Held weakly, so a pending message does not keep the activity or web view alive.
     */
    public final WeakReference target;

    public WeakHandler(KeyEvent.Callback target, int senderImpl) {
        this.senderImpl = senderImpl;
        this.target = new WeakReference(target);
    }

    public void dispatchMessage(Message msg) {
        // Only mode 0 filters at dispatch time. Modes 1 and 2 check the target inside
        // handleMessage instead.
        switch (this.senderImpl) {
            case 0:
                if (this.target.get() != null) {
                    super.dispatchMessage(msg);
                    return;
                }
                return;
            default:
                super.dispatchMessage(msg);
                return;
        }
    }

    public void handleMessage(Message msg) {
        Reference targetRef = this.target;
        // Mode 0 falls into the default branch here, so its surviving messages reach the base
        // handleMessage.
        switch (this.senderImpl) {
            case 1:
                if (targetRef.get() != null) {
                    switch (msg.what) {
                        // what 1 is the refresh timeout. If the layout is still refreshing, the
                        // spinner stops, and pending what-1 messages on the activity's
                        // refreshHandler are removed.
                        case 1: {
                            ClosableActivity activity = (ClosableActivity) targetRef.get();
                            MDLog.d("MKActivity", "刷新超时");
                            MKSwipeRefreshLayout refreshLayout = activity.refreshLayout;
                            if (refreshLayout.refreshing) {
                                refreshLayout.setRefreshing(false);
                                activity.refreshHandler.removeMessages(1);
                            }
                            break;
                        }
                        case 2: {
                            ClosableActivity activity = (ClosableActivity) targetRef.get();
                            // The reference is read again, so it can be null here if the target
                            // was collected after the check above.
                            if (activity != null) {
                                MKWebView webView = activity.webView;
                                if (webView != null) {
                                    webView.reloadPage();
                                }
                            }
                            break;
                        }
                        case 3: {
                            ClosableActivity activity = (ClosableActivity) targetRef.get();
                            if (activity != null) {
                                // While the app is in the background, the refresh is only marked
                                // as pending on the activity.
                                if (RuntimeFlags.appInBackground) {
                                    activity.refreshPending = true;
                                } else {
                                    activity.refresh(activity.refreshParams);
                                }
                            }
                            break;
                        }
                        default:
                            break;
                    }
                    // Runs for every what value, unknown ones included.
                    super.handleMessage(msg);
                }
                return;
            case 2:
                if (targetRef.get() != null) {
                    MKWebView webView = (MKWebView) targetRef.get();
                    boolean debugEnabled = MKWebView.debugEnabled;
                    webView.getRealContext();
                    switch (msg.what) {
                        case 1: {
                            // what 1 delivers a value to a page callback as
                            // javascript:callback('escaped'). For example, callback cb with a
                            // value that escaping leaves as ok gives javascript:cb('ok').
                            BaseBundle data = msg.getData();
                            String value = data.getString("value");
                            String callback = data.getString("callback");
                            String escaped = AppContext2.escape(value);
                            String script = LogHelper.concat("javascript:", callback, "('", escaped, "')");
                            // Logging the response is best-effort. On failure the stack trace is
                            // printed and the script still loads.
                            try {
                                String logSessionKey = webView.getLogSessionKey();
                                String pageUrl = webView.pageUrl;
                                LoaderConfig config = new LoaderConfig(logSessionKey, "log");
                                PelleLixUtils.registerDbTask(new WebLogTask(config, "response", callback, escaped, pageUrl));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                if (!FeatureFlags.isActive() && escaped.contains("0.0.0.0")) {
                                    LogBuilder logBuilder = android.support.v4.media.LogFactory.create("momo-web");
                                    logBuilder.tag = "dns_log_fep";
                                    logBuilder.add(ChannelEvent.ofType("COMMEN_ASSEMBLE_MESSAGE"));
                                    logBuilder.add(ChannelEvent.ofStackTrace(Log.getStackTraceString(new Exception())));
                                    logBuilder.add(ChannelEvent.ofCallback(callback));
                                    logBuilder.commit();
                                }
                            } catch (Exception e) {
                            }
                            // Runs after both logging steps, whatever their outcome.
                            webView.loadUrl(script);
                            break;
                        }
                        case 2: {
                            Object obj = msg.obj;
                            // what 2 loads msg.obj as a URL. A null obj is ignored.
                            if (obj != null) {
                                webView.loadUrl(obj.toString());
                            }
                            break;
                        }
                        case 3:
                            MDLog.d("mkleak", "destroy from post");
                            // what 3 destroys the web view on the handler's thread.
                            webView.destroy();
                            break;
                        default:
                            break;
                    }
                }
                return;
            default:
                super.handleMessage(msg);
                return;
        }
    }
}
