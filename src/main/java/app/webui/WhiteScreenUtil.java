package app.webui;

import app.push.dispatch.LogBuilder;

import app.diagnostics.util.ChannelEvent;

import com.galravan.mdlog.MDLog;

import talvetra.com.mklibrary.core.base.ui.MKWebView;

public abstract class WhiteScreenUtil {
    public static final String[] statIds = new String[]{"1415"};

    /**
     * Reports a "recycle_reload" event tagged with the web view's bid and all five arguments. A
     * null webView reports nothing.
     */
    public static void reportRecycleReload(MKWebView webView, String startUrl, int retryTime, boolean tryRecycleWeb, boolean tryDeleteWeb, boolean reloadRightNow) {
        if (webView == null) {
            return;
        }
        try {
            LogBuilder logBuilder = android.support.v4.media.LogFactory.create("momo-web");
            logBuilder.d = webView.getBid();
            logBuilder.e = "recycle_reload";
            logBuilder.c(new ChannelEvent(startUrl, "startUrl"));
            logBuilder.c(new ChannelEvent(retryTime, "retryTime"));
            logBuilder.c(new ChannelEvent(tryRecycleWeb, "isTryRecycleWeb"));
            logBuilder.c(new ChannelEvent(tryDeleteWeb, "isTryDeleteWeb"));
            logBuilder.c(new ChannelEvent(reloadRightNow, "isReloadRightNow"));
            // The event is sent only after every field is added. Any failure is logged and
            // swallowed, so reporting never throws to the caller.
            logBuilder.e();
        }
        catch (Throwable throwable) {
            MDLog.printErrStackTrace("MKWhiteScreenUtil", throwable);
        }
    }
}
