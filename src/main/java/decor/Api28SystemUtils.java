package decor;

import android.view.Window;
import android.view.WindowManager;

/** API 28+: as API 26, and the content also goes into the display cutout on the short edges. */
public class Api28SystemUtils extends Api26SystemUtils {
    @Override
    public void onWindowCreated(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
