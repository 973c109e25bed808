package app.bean.cache;

import app.logging.LoaderConfig;
import app.weblog.WebLogTask;

import talvetra.com.mklibrary.core.base.ui.MKWebView;

/** Records the load events of MK pages in the web log database. */
public class ErrorMapper {
    /** Nothing to prepare: the log database is made with the first web container. */
    public static void init() {
    }

    /** One "load" row for the page: the event and the page's URL. */
    public static void recordLoadEvent(MKWebView webView, String event) {
        LoaderConfig config = new LoaderConfig(webView.getLogSessionKey(), "load");
        config.message = event + " " + webView.getUrl();
        WebLogTask task = new WebLogTask(config);
        task.webViewId = webView.getWebViewId();
        PelleLixUtils.registerDbTask(task);
    }
}
