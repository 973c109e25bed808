/*
 * Wraps a platform WindowInsets, which may be null, and reads its system window insets side by
 * side. A null wrap reads as zero on every side and, through Impl, as visible for any type. Impl
 * holds the same reference, so the side getters and the visibility check read the same insets.
 */
package app.compat;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

/** The platform's WindowInsets, read as system window insets. */
public class WindowInsetsCompat {
    public final Impl impl;
    private final WindowInsets insets;

    public WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
        this.impl = new Impl(insets);
    }

    public static WindowInsetsCompat toWindowInsetsCompat(View view, WindowInsets insets) {
        return new WindowInsetsCompat(insets);
    }

    /**
     * Null insets read as 0 here and in the three getters below.
     */
    public int getLeft() {
        return insets == null ? 0 : insets.getSystemWindowInsetLeft();
    }

    public int getTop() {
        return insets == null ? 0 : insets.getSystemWindowInsetTop();
    }

    public int getRight() {
        return insets == null ? 0 : insets.getSystemWindowInsetRight();
    }

    public int getBottom() {
        return insets == null ? 0 : insets.getSystemWindowInsetBottom();
    }

    public WindowInsets toWindowInsets() {
        return insets;
    }

    public static final class Impl {
        private final WindowInsets insets;

        Impl(WindowInsets insets) {
            this.insets = insets;
        }

        /** Whether the insets of the given types (WindowInsets.Type bits, e.g. 8 = IME) are shown. */
        public boolean isVisible(int typeMask) {
            // Before API 30 the platform has no per-type visibility check, so every type counts as
            // shown; for example isVisible(8) returns true on API 29 whether or not the keyboard
            // is up.
            if (insets == null || Build.VERSION.SDK_INT < 30) {
                return true;
            }
            return insets.isVisible(typeMask);
        }
    }
}
