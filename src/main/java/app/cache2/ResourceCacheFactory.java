/*
 * Kotlin Function0 whose every invoke returns a new kind-0 ResourceCache, the dimension-pixel
 * cache, holding at most 100 entries.
 */
package app.cache2;

import android.util.DisplayMetrics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ResourceCacheFactory extends Lambda implements Function0 {
    public static final ResourceCacheFactory INSTANCE = new ResourceCacheFactory(0);

    public ResourceCacheFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        DisplayMetrics displayMetrics = DisplayMetricsHolder.displayMetrics;
        return new ResourceCache(100, 0);
    }
}
