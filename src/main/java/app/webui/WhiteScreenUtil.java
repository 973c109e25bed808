package app.webui;

import app.push.dispatch.LogBuilder;

import app.diagnostics.util.ChannelEvent;

import com.galravan.mdlog.MDLog;
import com.talvetra.mk.bussiness.ui.MKWebViewWrapper;

import talvetra.com.mklibrary.core.base.ui.MKWebView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.webkit.WebView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public class WhiteScreenUtil {
    public static final String[] statIds = new String[]{"1415"};
    /** Set while the page is shown: the white-screen check runs only then. */
    public boolean active;

    /**
     * The page is shown again: a second later, if it is still shown and its page has loaded, a
     * blank detect view counts as a white screen; it is reported and onWhiteScreen gets the toolbar
     * data and the page's start URL to load again. host: the container that shows the page.
     */
    public void onPageResume(View detectView, View host, Rect detectParams, Function2 onWhiteScreen) {
        active = true;
        MDLog.i("MKWhiteScreenUtil", "onPageResume");
        if (!(detectView instanceof MKWebView)) {
            return;
        }
        MKWebView webView = (MKWebView) detectView;
        detectView.postDelayed(() -> {
            if (active && !webView.destroyed && webView.getProgress() == 100 && isBlank(detectView, detectParams)) {
                String startUrl = webView.getOriginURL() != null ? webView.getOriginURL() : "";
                reportRecycleReload(webView, startUrl, 1, false, false, true);
                onWhiteScreen.invoke(host instanceof MKWebViewWrapper ? ((MKWebViewWrapper) host).toolbarHolder : null, startUrl);
            }
        }, 1000L);
    }

    /** The web view's renderer is gone: reported, then reload makes a new web view for the page. */
    public void handleRenderGone(MKWebView mkWebView, WebView webView, Function0 reload) {
        String startUrl = mkWebView != null ? mkWebView.getOriginURL() : webView.getUrl();
        reportRecycleReload(mkWebView, startUrl, 1, true, false, true);
        reload.invoke();
    }

    /** True when every sampled pixel of the view (or of area) has one colour. */
    public static boolean isBlank(View view, Rect area) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) {
            return false;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        Rect r = area != null ? area : new Rect(0, 0, width, height);
        int first = bitmap.getPixel(Math.max(0, r.left), Math.max(0, r.top));
        for (int y = Math.max(0, r.top); y < Math.min(height, r.bottom); y += 8) {
            for (int x = Math.max(0, r.left); x < Math.min(width, r.right); x += 8) {
                if (bitmap.getPixel(x, y) != first) {
                    return false;
                }
            }
        }
        return true;
    }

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
