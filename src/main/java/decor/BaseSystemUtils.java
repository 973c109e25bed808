package decor;

import android.view.View;
import android.view.Window;

import app.util2.SystemUtils;

/** Before API 26 the bars keep their colours: nothing to do. */
public class BaseSystemUtils extends SystemUtils {
    @Override
    public void updateDecorStyle(DecorStyle statusBarStyle, DecorStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
    }
}
