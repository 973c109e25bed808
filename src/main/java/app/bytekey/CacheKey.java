/*
 * Composite cache key: two keys are equal when they have the same id, digests with equal bytes,
 * and matching extra objects. The hash uses only id and digest, which equal keys always share, so
 * keys that differ only in extra fall into the same bucket.
 */
package app.bytekey;

import java.util.Arrays;

public final class CacheKey {
    public final Object extra;
    public final int id;
    public final ByteArrayWrapper digest;

    public CacheKey(int id, ByteArrayWrapper digest, Object extra) {
        this.id = id;
        this.digest = digest;
        this.extra = extra;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheKey)) {
            return false;
        }
        CacheKey cacheKey = (CacheKey) obj;
        if (this.id != cacheKey.id || !this.digest.equals(cacheKey.digest)) {
            return false;
        }
        Object obj2 = this.extra;
        Object obj3 = cacheKey.extra;
        // Two null extras count as equal; one null and one non-null are equal only if the non-null
        // one's equals accepts null.
        if ((obj2 == null || obj2.equals(obj3)) && (obj3 == null || obj3.equals(obj2))) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return (Arrays.hashCode(this.digest.bytes) << 31) + this.id;
    }
}
