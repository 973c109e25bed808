// Stand-in for the Flutter engine/embedding (not served by any registry): not Flutter's code; only what this app calls.
package io.flutter.plugin.platform;

import android.app.Activity;
import android.os.Build;
import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

import io.flutter.embedding.engine.systemchannels.PlatformChannel;

/** Applies the current system-chrome style to an activity's window. */
public class PlatformPlugin {
    private final Activity activity;
    private PlatformChannel.SystemChromeStyle currentTheme;

    /**
     * The platformChannel argument is ignored, unlike Flutter, which installs a handler on it so
     * Dart's system-chrome calls set the style; currentTheme therefore stays null and
     * updateSystemUiOverlays returns at once.
     */
    public PlatformPlugin(Activity activity, PlatformChannel platformChannel) {
        this.activity = activity;
    }

    /** Applies currentTheme (bar colours, icon brightness, contrast) to the window. */
    public void updateSystemUiOverlays() {
        PlatformChannel.SystemChromeStyle style = currentTheme;
        if (style == null) {
            return;
        }
        Window window = activity.getWindow();
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, window.getDecorView());
        if (style.statusBarColor != null) {
            window.setStatusBarColor(style.statusBarColor);
        }
        if (style.statusBarIconBrightness != null) {
            controller.setAppearanceLightStatusBars(style.statusBarIconBrightness == PlatformChannel.Brightness.DARK);
        }
        if (style.systemNavigationBarColor != null) {
            window.setNavigationBarColor(style.systemNavigationBarColor);
        }
        if (style.systemNavigationBarIconBrightness != null) {
            controller.setAppearanceLightNavigationBars(style.systemNavigationBarIconBrightness == PlatformChannel.Brightness.DARK);
        }
        if (style.systemNavigationBarDividerColor != null && Build.VERSION.SDK_INT >= 28) {
            window.setNavigationBarDividerColor(style.systemNavigationBarDividerColor);
        }
        if (Build.VERSION.SDK_INT >= 29) {
            if (style.systemStatusBarContrastEnforced != null) {
                window.setStatusBarContrastEnforced(style.systemStatusBarContrastEnforced);
            }
            if (style.systemNavigationBarContrastEnforced != null) {
                window.setNavigationBarContrastEnforced(style.systemNavigationBarContrastEnforced);
            }
        }
    }

    public void destroy() {
    }
}
