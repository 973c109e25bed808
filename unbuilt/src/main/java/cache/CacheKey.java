/*
 * Immutable composite key built from a primary value, a secondary value and a tag. Its hash is
 * computed once in the constructor from all three.
 */
package cache;

import S3.b;

import U3.s_2;

import app.push.n_2;

import java.util.Arrays;

public final class CacheKey {

    public final n_2 primary;
    public final b secondary;
    public final String tag;
    public final int hash;

    public CacheKey(n_2 primary, b secondary, String tag) {
        this.primary = primary;
        this.secondary = secondary;
        this.tag = tag;
        // Arrays.hashCode accepts null elements. Caching the result holds because every field is
        // final.
        this.hash = Arrays.hashCode(new Object[]{primary, secondary, tag});
    }

    @Override
    public final boolean equals(Object other) {
        if(other == null) {
            return false;
        }
        if(other == this) {
            return true;
        }
        // Equal only to another CacheKey whose three fields each pass s_2.h against this key's
        // fields.
        return other instanceof CacheKey ? s_2.h(this.primary, ((CacheKey)other).primary) && s_2.h(this.secondary, ((CacheKey)other).secondary) && s_2.h(this.tag, ((CacheKey)other).tag) : false;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
