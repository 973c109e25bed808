/*
 * Each bar's dark flag does two jobs. It picks that bar's scrim through DecorStyle.getScrim, and
 * it sets the opposite icon appearance.
 */
package decor;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/** API 26+: content under the bars, the bars coloured with their scrims, light or dark bar icons. */
public class Api26SystemUtils extends BaseSystemUtils {
    @Override
    public void updateDecorStyle(DecorStyle statusBarStyle, DecorStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
        // With the decor no longer fitting system windows, the content draws under both bars.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(statusBarStyle.getScrim(statusBarIsDark));
        window.setNavigationBarColor(navigationBarStyle.getScrim(navigationBarIsDark));
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, view);
        // A light appearance means dark icons, so a dark bar gets light icons: statusBarIsDark
        // true passes false here.
        controller.setAppearanceLightStatusBars(!statusBarIsDark);
        controller.setAppearanceLightNavigationBars(!navigationBarIsDark);
    }
}
