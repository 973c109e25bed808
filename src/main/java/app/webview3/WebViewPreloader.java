/*
 * Runs as a main-thread idle handler that tops up the web view cache pool and may warm the pooled
 * view. It reads pool settings into AppContextHolder, then adds one view from
 * AppContextHolder.obtainView when the pooled list is empty and capacity remains. The view then
 * loads the preload URL for a matching boosted offline package, or else a blank transparent page.
 * Every path returns false, so Android removes the handler after one run.
 */
package app.webview3;

import kotlin.text.StringsKt;

import app.common.CommonUtils;

import app.download.AppContext2;
import app.download.DownloadTasks;

import app.offline.OfflinePackage;
import app.offline.OfflinePackageUtils;

import android.os.MessageQueue;
import android.os.SystemClock;

import com.galravan.mdlog.MDLog;

import fep.FeatureFlags;

import talvetra.com.mklibrary.core.base.ui.MKWebView;

import preload.PreloadState;

import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class WebViewPreloader implements MessageQueue.IdleHandler {

    public static final WebViewPreloader INSTANCE = new WebViewPreloader();

    @Override
    public final boolean queueIdle() {
        try {
            // Settings load only while maxSize is not yet positive. The timeout setting is in
            // minutes, so the default 30 becomes 30 × 60 × 1000 = 1,800,000 ms.
            if (AppContextHolder.maxSize <= 0) {
                HashSet flags = FeatureFlags.keys;
                AppContextHolder.maxSize = CommonUtils.getInt("key_mk_pool_webview_max_size", 0);
                AppContextHolder.preloadEnabled = CommonUtils.getBoolean("key_mk_pool_preload_enable", false);
                AppContextHolder.cacheTimeout = CommonUtils.getInt("key_mk_web_pool_cache_timeout", 30) * 60 * 1000L;
            }
            MDLog.d("MKCachePoolManager", "" + AppContextHolder.poolSize());
            if (AppContextHolder.maxSize <= 0) {
                return false;
            }

            CopyOnWriteArrayList list;
            // Skips when the list is missing, already holds a view, or has no room left. For
            // example, maxSize 3 with pooledCount 3 gives 3 − 3 = 0 and stops.
            if ((list = (CopyOnWriteArrayList) AppContextHolder.pooledList.get()) == null || !list.isEmpty() || AppContextHolder.maxSize - AppContextHolder.pooledCount.get() <= 0) {
                return false;
            }

            MKWebView webView = AppContextHolder.obtainView();
            if (webView == null) return false;

            PreloadState settings = webView.preloadState;
            list.add(webView);
            AppContextHolder.lastAccess = SystemClock.uptimeMillis();

            if (!AppContextHolder.preloadEnabled) return false;

            HashSet flags = FeatureFlags.keys;

            String preloadUrl = CommonUtils.getString("key_mk_pool_preload_url", "");
            String bid = CommonUtils.getString("key_mk_boost_bid", "0");
            String pageUrl = preloadUrl != null && StringsKt.startsWith(preloadUrl, "https://", false) ? preloadUrl : "";
            HashMap packages = OfflinePackageUtils.packageCache;

            long start = 0L;
            if (bid != null && !StringsKt.isBlank(bid)) {
                OfflinePackage offlinePackage = OfflinePackageUtils.getOfflinePackage(bid, pageUrl);
                if (offlinePackage != null && offlinePackage.info != null) {
                    // The offline package size serves as its version; start stays 0 without a
                    // package, which blocks the boosted path below.
                    start = offlinePackage.getSize();
                }
            }
            if (CommonUtils.getBoolean("key_mk_boost_enable", false)) {
                ConcurrentHashMap tasks = DownloadTasks.tasks;
                // Boost needs a positive size equal to the stored key_mk_boost_version and a
                // non-blank preload URL. The view then loads preloadUrl itself in loadMode 3, and
                // its PreloadState records the size and URL.
                if (start > 0L && start == CommonUtils.getLong("key_mk_boost_version") && preloadUrl != null && !StringsKt.isBlank(preloadUrl)) {
                    MDLog.d("MKCachePoolManager", "".concat(preloadUrl));
                    webView.setWebUserAgent(app.info.UserAgentHelper.INSTANCE.getWebViewUserAgent());
                    settings.enabled = true;
                    settings.version = start;
                    settings.url = preloadUrl;
                    webView.loadMode = 3;
                    webView.loadUrl(preloadUrl);
                    return false;
                }
            }
            MDLog.d("MKCachePoolManager", "");
            // On every other path the preload state is cleared and a transparent empty page is
            // loaded instead.
            settings.enabled = false;
            settings.version = 0L;
            settings.url = "";
            String data = "<html><style>html,body{background:transparent;}</style><body></body><html>";
            webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
        } catch (Throwable e2) {
            MDLog.printErrStackTrace("MKCachePoolManager", e2);
        }

        return false;
    }
}
