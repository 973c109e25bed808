/*
 * Looks up FepPattern entries by key in the entries map of the store that CacheEntry.r builds from
 * the constructor argument. It returns null when the store or map is absent, when the key is
 * missing, or when a versioned entry fails the check on the second argument.
 */
package app.cache3;

import app.mk.bootstrap.CacheEntry;
import app.publish.FepPattern;
import app.text.StringUtils;
import app.versioned.VersionedFepAccessor;

import java.util.concurrent.ConcurrentHashMap;

public final class CacheHandle {

    public final FepPattern getEntry(final String s, final String $annotationEntity) {

        FepPattern e = null;

        if (this.store != null) {
            ConcurrentHashMap entries = (ConcurrentHashMap) this.store.entries;
            // The map is read twice; if the key is removed between the two reads, e simply becomes
            // null.
            if (entries != null && entries.get(s) != null) {
                e = (FepPattern) entries.get(s);
                // versioned entries need a non-blank key and either a positive version or a lookup hit
                if (e instanceof VersionedFepAccessor) {
                    if (StringUtils.isBlank($annotationEntity) ||
                            (e.version <= 0L && (e.lookup($annotationEntity) == null))) {
                        e = null;
                    }
                }
            }
        }

        return e;
    }

    /**
     * Assigned in the constructor; getEntry returns null when it is null.
     */
    public volatile app.mk.bootstrap.CacheEntry store;

    public CacheHandle(final String t) {
        this.store = CacheEntry.r(t);
    }

}
