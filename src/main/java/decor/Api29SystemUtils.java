package decor;

import android.view.View;
import android.view.Window;

/** API 29+: as API 28, with no contrast scrim on the status bar (the navigation bar keeps the system's). */
public class Api29SystemUtils extends Api28SystemUtils {
    @Override
    public void updateDecorStyle(DecorStyle statusBarStyle, DecorStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
        super.updateDecorStyle(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(true);
    }
}
