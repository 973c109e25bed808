package app.media;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import com.garvolia.outbase.R;

import state.ActiveCheck;

/**
 * Splash screen of an activity (before API 31; SplashHelper from API 31): switches to the theme
 * named by postSplashScreenTheme and keeps the splash while a condition holds, by holding back the
 * content's first draw. Also the APPAPI host of the Flutter screen (target, player).
 */
public class MediaPlayerWrapper {
    public Context target;
    public Object player;

    public MediaPlayerWrapper(Context target) {
        this.target = target;
    }

    private static MediaPlayerWrapper authHelper;

    /** The China Unicom login SDK's helper: its target is the context the SDK was started with. */
    public static synchronized MediaPlayerWrapper getInstance() {
        if (authHelper == null) {
            authHelper = new MediaPlayerWrapper(null);
        }
        return authHelper;
    }

    /** The China Unicom request type name of a request code (2 = token lookup), used in cache keys. */
    public static String typeForCode(int code) {
        return code == 2 ? "preGetToken" : "type" + code;
    }

    /** A new request sequence id. */
    public static String newSequenceId() {
        return java.util.UUID.randomUUID().toString().replace("-", "");
    }

    /** Applies the theme the activity's theme names as postSplashScreenTheme, if any. */
    public void applyThemeAttributes() {
        if (!(target instanceof Activity)) {
            return;
        }
        Resources.Theme theme = target.getTheme();
        TypedValue value = new TypedValue();
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, value, true) && value.resourceId != 0) {
            ((Activity) target).setTheme(value.resourceId);
        }
    }

    /** Keeps the splash on screen (no content drawn) while the condition is active. */
    public void setPreDrawListener(ActiveCheck condition) {
        View content = ((Activity) target).findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (condition.isActive()) {
                    return false;
                }
                content.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }
}
