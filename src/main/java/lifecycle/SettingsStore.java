package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.web2.WebViewUtils;
import channel.CacheManager;

/**
 * Fusion's app lifecycle watcher: when the first activity starts the app enters the foreground,
 * when the last one stops it enters the background; each change is sent to Flutter on
 * fusion_channel/flutter/notifyEnterForeground or notifyEnterBackground.
 */
public final class SettingsStore implements Application.ActivityLifecycleCallbacks {
    public int startedCount;

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        if (startedCount == 1) {
            CacheManager manager = WebViewUtils.cacheManager;
            if (manager != null && manager.notifyEnterForeground != null) {
                manager.notifyEnterForeground.send(null);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedCount > 0 && --startedCount == 0) {
            CacheManager manager = WebViewUtils.cacheManager;
            if (manager != null && manager.notifyEnterBackground != null) {
                manager.notifyEnterBackground.send(null);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
