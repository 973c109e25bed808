package decor;

import android.view.Window;
import android.view.WindowManager;

/** API 30+: as API 29, with the content in the display cutout on every edge. */
public class Api30SystemUtils extends Api29SystemUtils {
    @Override
    public void onWindowCreated(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
