package app.cache2;

import app.service.BaseRequest;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import app.web2.WebViewUtils;

import wc.Intrinsics;

public final class DisplayMetricsHolder {
    public static volatile DisplayMetrics displayMetrics;
    public static final DisplayMetricsHolder INSTANCE = new DisplayMetricsHolder();

    static {
        BaseRequest.t(ResourceCacheFactory.INSTANCE);
    }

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
                Intrinsics.b(context, "AppContext.sContext");
                Resources resources = context.getResources();
                Intrinsics.b(resources, "AppContext.sContext.resources");
                DisplayMetrics displayMetrics3 = resources.getDisplayMetrics();
                displayMetrics = displayMetrics3;
                Intrinsics.b(displayMetrics3, "");
                return displayMetrics3;
            }
        }
        return current;
    }
}
