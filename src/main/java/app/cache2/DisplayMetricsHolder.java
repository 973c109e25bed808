/*
 * Lazily reads the application's display metrics once and caches them in a shared volatile static
 * field. Double-checked locking means concurrent first callers read the resources only once. The
 * static initializer also wraps the cache factory in a Kotlin lazy.
 */
package app.cache2;

import kotlin.LazyKt;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import app.web2.WebViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class DisplayMetricsHolder {
    public static volatile DisplayMetrics displayMetrics;
    public static final DisplayMetricsHolder INSTANCE = new DisplayMetricsHolder();

    static {
        // The returned Lazy is discarded here, so this line does not run the factory.
        LazyKt.lazy(ResourceCacheFactory.INSTANCE);
    }

    /**
     * The fast path returns the cached value without locking. On a miss it re-reads the field
     * inside the lock, so a thread that lost the race returns the value the winning thread stored.
     */
    public final DisplayMetrics getDisplayMetrics() {
        DisplayMetrics displayMetrics2 = displayMetrics;
        if (displayMetrics2 != null) {
            return displayMetrics2;
        }
        DisplayMetrics current;
        synchronized (this) {
            current = displayMetrics;
            if (current == null) {
                Context context = WebViewUtils.application;
                Intrinsics.checkNotNullExpressionValue(context, "AppContext.sContext");
                Resources resources = context.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "AppContext.sContext.resources");
                DisplayMetrics displayMetrics3 = resources.getDisplayMetrics();
                displayMetrics = displayMetrics3;
                Intrinsics.checkNotNullExpressionValue(displayMetrics3, "");
                return displayMetrics3;
            }
        }
        return current;
    }
}
