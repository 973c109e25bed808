/*
 * Reads the screen state from the PowerManager system service.
 */
package app.mk.bootstrap;

import android.content.Context;
import android.os.PowerManager;

public final class SystemUtils {
    private SystemUtils() {
    }

    /** Whether the screen is on. */
    public static boolean isInteractive(Context context) {
        PowerManager manager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A missing service counts as screen off.
        return manager != null && manager.isInteractive();
    }
}
