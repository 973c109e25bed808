/*
 * Produces a WindowInsetsCompat whose system window insets are replaced by the ones given to
 * setSystemWindowInsets, and leaves the wrapped insets as they were. Call the setter before build;
 * without it, build hands back the original object.
 */
package app.compat;

import android.os.Build;
import android.view.WindowInsets;

import app.graphics.Insets;

/** Builds a copy of some insets with other system window insets. */
public class InsetsBuilder {
    private final WindowInsetsCompat insets;
    private Insets systemWindowInsets;

    public InsetsBuilder(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public void setSystemWindowInsets(Insets insets) {
        this.systemWindowInsets = insets;
    }

    public WindowInsetsCompat build() {
        WindowInsets platform = insets.toWindowInsets();
        // With no platform insets or no replacement there is nothing to copy, so the same object
        // comes back rather than a new one.
        if (platform == null || systemWindowInsets == null) {
            return insets;
        }
        Insets i = systemWindowInsets;
        // API 29 and later copy the insets through WindowInsets.Builder, and older levels use
        // replaceSystemWindowInsets; either way a replacement of left 0, top 24, right 0, bottom
        // 48 lands as those four values.
        if (Build.VERSION.SDK_INT >= 29) {
            return new WindowInsetsCompat(new WindowInsets.Builder(platform)
                    .setSystemWindowInsets(android.graphics.Insets.of(i.left, i.top, i.right, i.bottom)).build());
        }
        return new WindowInsetsCompat(platform.replaceSystemWindowInsets(i.left, i.top, i.right, i.bottom));
    }
}
