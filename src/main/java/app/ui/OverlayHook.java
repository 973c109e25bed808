package app.ui;

import android.view.View;

/** Takes a view off an overlay. */
public interface OverlayHook {
    void remove(View view);
}
