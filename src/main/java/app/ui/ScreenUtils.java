package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import java.util.Map;

/** The app's own static helpers: screen metrics, dp to px, bundles, the warm-up fail counts, opening a web page. */
public final class ScreenUtils {
    /** Cached screen density. */
    public static Float cachedDensity;

    private ScreenUtils() {
    }

    /** The screen's display metrics. */
    public static DisplayMetrics displayMetrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    /** dp to pixels, rounded. */
    public static int dpToPx(float dp) {
        float density = cachedDensity != null ? cachedDensity : displayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /** Makes a bundle from another process readable with this app's classes. */
    public static void useAppClassLoader(Bundle bundle) {
        if (bundle != null) {
            bundle.setClassLoader(ScreenUtils.class.getClassLoader());
        }
    }

    /** Saves the warm-up fail counts. */
    public static void saveWarmUpFailCounts(Context context, Map<String, Integer> counts) {
        SharedPreferences.Editor editor = context.getSharedPreferences("warm_up_fail_counts", Context.MODE_PRIVATE).edit().clear();
        synchronized (counts) {
            for (Map.Entry<String, Integer> e : counts.entrySet()) {
                editor.putInt(e.getKey(), e.getValue());
            }
        }
        editor.apply();
    }

    /** Opens the url in the app's plain web page. */
    public static void openWebPage(Activity activity, String url) {
        Intent intent = new Intent().setClassName(activity, "com.talvetra.mk.bussiness.ui.NormalWebViewActivity");
        intent.putExtra("param_start_url", url);
        activity.startActivity(intent);
    }
}
