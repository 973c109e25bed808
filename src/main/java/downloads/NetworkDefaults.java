package downloads;

import java.util.HashSet;

/** Keys of the offline-package downloads that are running; the instance is their lock. */
public final class NetworkDefaults {
    public static final HashSet runningKeys = new HashSet();
    private static final NetworkDefaults instance = new NetworkDefaults();

    public static NetworkDefaults getInstance() {
        return instance;
    }

    public void removeEntry(String key) {
        synchronized (this) {
            runningKeys.remove(key);
        }
    }
}
