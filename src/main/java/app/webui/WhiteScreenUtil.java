package app.webui;

import app.push.dispatch.LogBuilder;

import app.diagnostics.util.ChannelEvent;

import com.galravan.mdlog.MDLog;

import talvetra.com.mklibrary.core.base.ui.MKWebView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.webkit.WebView;

import com.talvetra.mk.bussiness.ui.MKWebViewWrapper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public class WhiteScreenUtil {
    public static final String[] statIds = new String[]{"1415"};
    /** Set while the page is shown: the white-screen check runs only then. */
    public boolean active;

    /**
     * The page is shown again: after a second, if it is still shown and its first page had
     * finished, a blank detect view counts as a white screen; it is reported and onWhiteScreen gets
     * the toolbar data and the start URL to load again.
     */
    public void onPageResume(View detectView, MKWebViewWrapper wrapper, Rect detectParams, Function2 onWhiteScreen) {
        active = true;
        MDLog.i("MKWhiteScreenUtil", "onPageResume");
        if (detectView == null || wrapper == null) {
            return;
        }
        detectView.postDelayed(() -> {
            if (active && wrapper.firstPageFinished && isBlank(detectView, detectParams)) {
                MKWebView webView = wrapper.getMkWebView();
                String startUrl = webView != null && webView.getOriginURL() != null ? webView.getOriginURL() : wrapper.pageUrl;
                reportRecycleReload(webView, startUrl, 1, false, false, true);
                onWhiteScreen.invoke(wrapper.toolbarHolder != null ? wrapper.toolbarHolder : new ToolbarHolder(), startUrl != null ? startUrl : "");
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
