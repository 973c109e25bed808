package app.permissions;

import okhttp3.OkHttpClient;

/** Holds the app's shared OkHttp client: target is its builder, extra the client built from it. */
public class PluginHandler {
    private static PluginHandler instance;
    public Object target = new OkHttpClient.Builder();
    public Object extra;

    public static synchronized PluginHandler getInstance() {
        if (instance == null) {
            instance = new PluginHandler();
        }
        return instance;
    }
}
