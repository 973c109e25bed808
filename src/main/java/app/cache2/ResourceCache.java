/*
 * LRU cache whose misses are filled by create according to kind. Kind 0 maps a dimension resource
 * id to its pixel size from the application resources, and any other kind maps a Class to its
 * canonical name.
 */
package app.cache2;

import android.content.Context;
import android.util.LruCache;

import app.web2.WebViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceCache extends LruCache {
    public final int kind;

    public ResourceCache(int maxSize, int kind) {
        super(maxSize);
        this.kind = kind;
    }

    @Override
    public final Object create(Object obj) {
        switch (this.kind) {
            case 0: {
                if (obj == null) {
                    return null;
                }
                // Under kind 0 the key must be a Number; any other key type fails this cast with
                // ClassCastException.
                int resId = ((Number) obj).intValue();
                Context context = WebViewUtils.application;
                Intrinsics.checkNotNullExpressionValue(context, "AppContext.sContext");
                return Integer.valueOf(context.getResources().getDimensionPixelSize(resId));
            }
            default:
                return ((Class) obj).getCanonicalName();
        }
    }
}
