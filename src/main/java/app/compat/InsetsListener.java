package app.compat;

import android.view.View;

/** Told the window insets of a view; returns the insets that its children get. */
public interface InsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets);
}
