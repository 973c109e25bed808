/*
 * Keeps one lazily created shared instance and a static set of strings; removeEntry drops one key
 * from that set and ignores null or empty keys.
 */
package app.util;

import android.text.TextUtils;

import java.util.HashSet;

public final class UrlCache {
    public static volatile UrlCache INSTANCE;
    public static final HashSet<String> entries = new HashSet<>();

    public static UrlCache getInstance() {
        if (INSTANCE == null) {
            synchronized(UrlCache.class) {
                // Checked again under the lock so two callers racing past the outer check create
                // only one instance.
                if (INSTANCE == null) {
                    INSTANCE = new UrlCache();
                }
            }
        }

        return INSTANCE;
    }

    public final synchronized void removeEntry(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        entries.remove(key);
    }
}
