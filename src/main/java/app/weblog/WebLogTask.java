/*
 * A Runnable that hands one row to the shared DbManager; the config-only constructor logs
 * config.message with no bridge fields, and run does nothing while DbManager.instance is null.
 */
package app.weblog;

import app.logging.LoaderConfig;

import db.DbManager;

/** Writes one web log row: a bridge call (namespace, method, params) or a message under its type. */
public final class WebLogTask implements Runnable {
    public final LoaderConfig config;
    public final String namespace;
    public final String method;
    public final String data;
    /**
     * webViewId and forceUpload are not final, so a caller can set them before run; forceUpload
     * starts false.
     */
    public String webViewId;
    public boolean forceUpload;

    public WebLogTask(LoaderConfig config, String namespace, String method, String data, String webViewId) {
        this.config = config;
        this.namespace = namespace;
        this.method = method;
        this.data = data;
        this.webViewId = webViewId;
    }

    public WebLogTask(LoaderConfig config) {
        this(config, null, null, config.message, null);
    }

    @Override
    public void run() {
        DbManager db = DbManager.instance;
        if (db != null) {
            db.insert(config.sessionKey, config.type, namespace, method, data, webViewId, forceUpload);
        }
    }
}
