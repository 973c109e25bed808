package app.permissions;

import okhttp3.OkHttpClient;

/** Holds the app's shared OkHttp client: target is its builder, extra the client built from it. */
public class PluginHandler {
    private static PluginHandler instance;
    public Object target = new OkHttpClient.Builder();
    public Object extra;
    /** The store module behind a kind-12 handle (a CacheModule), once one is attached. */
    public Object module;

    public PluginHandler() {
    }

    /** A handle of another kind (12: the page access record store's, CacheManager.executor); it holds the same client builder. */
    public PluginHandler(int kind, boolean shared) {
    }

    public static synchronized PluginHandler getInstance() {
        if (instance == null) {
            instance = new PluginHandler();
        }
        return instance;
    }

    /** Opens what the handle serves: kind 12's page access record store. */
    public void initChannel() {
        app.cache5.CacheManager.ensureInitialized();
    }
}
