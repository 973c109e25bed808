package app.cache2;

import android.util.DisplayMetrics;

import vc.a_2;

import wc.i_2;

public final class ResourceCacheFactory extends i_2 implements a_2 {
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
