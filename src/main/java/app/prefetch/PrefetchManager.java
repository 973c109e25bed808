package app.prefetch;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Prefetched request results (BridgeTask kind 2): each is written to a file under dir, named by the key built from
 * its type, URL and params, and registered in ids under that key.
 */
public final class PrefetchManager {
    public final File dir;
    public final HashMap ids = new HashMap();

    public PrefetchManager(File dir) {
        this.dir = dir;
    }

    public static String buildKey(Integer type, String url, JSONObject params) {
        return type + "_" + url + "_" + (params != null ? params.toString() : "");
    }

    /** One file per key in the folder of bid: the key's hash makes the name. */
    public File getCacheFile(Integer type, String bid, String key) {
        File folder = new File(dir, bid != null ? bid : "default");
        folder.mkdirs();
        return new File(folder, type + "_" + Integer.toHexString(key.hashCode()));
    }
}
