/*
 * Applies one of two per-instance policies, picked by state, to a WebView's renderer-crash,
 * resource and navigation callbacks. State 0 keeps the default crash and resource handling and
 * loads every navigation in the same view. State 1 destroys a view whose renderer died and checks
 * URLs with UrlFilter.isAllowedUrl. Any other state behaves like 0 except for navigation, which
 * takes the filtering path.
 */
package app.web;

import app.download.UrlFilter;

import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 页面 WebView 客户端
 */
public final class PageWebViewClient extends WebViewClient {
    /**
     * 运行时状态
     */
    public final int state;

    // 页面 WebView 客户端构造器
    public PageWebViewClient(int state) {
        this.state = state;
    }

    // 渲染进程结束后回调
    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        // Returning true reports the crash as handled, so Android does not kill the app process;
        // the destroyed view must not be used afterwards.
        switch (this.state) {
            case 0 :

                return super.onRenderProcessGone(view, detail);
            case 1 :

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detail, "detail");
                // Detached first so its parent no longer holds a view that is about to be
                // destroyed.
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                view.destroy();
                return true;
            default:
                return super.onRenderProcessGone(view, detail);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        switch (this.state) {
            case 0:
                return super.shouldInterceptRequest(view, request);
            case 1:
                Uri uri = request != null ? request.getUrl() : null;
                // String.valueOf turns a missing request or URL into the text "null" rather than a
                // null reference before filtering.
                String url = String.valueOf(uri);
                return UrlFilter.isAllowedUrl(url) ? super.shouldInterceptRequest(view, request) : null;
            default:
                return super.shouldInterceptRequest(view, request);
        }
    }

    /**
     * 应覆盖 URL 加载时回调
     *
     * @param view    Web 视图
     * @param request 请求
     * @return 应覆盖 URL 加载时回调
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning true keeps the navigation inside this view. Other states load an allowed URL
        // here and silently drop a refused one; an allowed null URL returns false so WebView
        // decides itself.
        switch (this.state) {
            case 0:
                view.loadUrl(request.getUrl().toString());
                return true;
            default:

                Uri uri = request != null ? request.getUrl() : null;
                String url = uri != null ? uri.toString() : null;
                // 允许的地址在当前视图中加载，其他地址被拦截
                if (UrlFilter.isAllowedUrl(url)) {
                    if (url == null) {
                        return false;
                    }
                    if (view != null) {
                        view.loadUrl(url);
                    }
                }
                return true;
        }
    }
}
