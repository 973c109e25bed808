package config;

import java.util.HashMap;
import java.util.Iterator;
import org.json.JSONObject;

/** A check-update answer for one offline package. */
public final class RemoteConfig {
    /** abTest, boost and the other extra fields. */
    public HashMap extras;
    /** 1 = sandbox. */
    public int envType;
    /** The version (size) of the local package the answer was asked for. */
    public long version;
    public long localSize;
    /** The new package's version (size). */
    public long totalSize;
    public String packageVersion;
    /** Patch url, used when the local version's backup exists. */
    public String localPath;
    /** Full package url. */
    public String defaultPath;
    public int retryCount;
    public String resultMessage;
    /** The whole answer it was read from. */
    public JSONObject response;

    /** Reads the answer's data object; fields missing from it keep their defaults, the rest land in extras. */
    public static RemoteConfig fromJson(JSONObject data) {
        if (data == null) {
            return null;
        }
        RemoteConfig config = new RemoteConfig();
        config.envType = data.optInt("envType");
        config.version = data.optLong("version");
        config.localSize = data.optLong("localSize");
        config.totalSize = data.optLong("totalSize");
        config.packageVersion = data.optString("packageVersion", null);
        config.localPath = data.optString("localPath", null);
        config.defaultPath = data.optString("defaultPath", null);
        config.retryCount = data.optInt("retryCount");
        config.resultMessage = data.optString("resultMessage", null);
        config.extras = new HashMap();
        JSONObject extras = data.optJSONObject("extras");
        if (extras != null) {
            for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
                String key = keys.next();
                config.extras.put(key, extras.opt(key));
            }
        }
        return config;
    }
}
