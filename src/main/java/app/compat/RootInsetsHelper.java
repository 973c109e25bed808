package app.compat;

import android.view.View;
import android.view.WindowInsets;

public final class RootInsetsHelper {
    private RootInsetsHelper() {
    }

    /** The insets the view's window was given, or null when the view is not attached. */
    public static WindowInsetsCompat getRootWindowInsets(View view) {
        WindowInsets insets = view.getRootWindowInsets();
        return insets == null ? null : new WindowInsetsCompat(insets);
    }
}
