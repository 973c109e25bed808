/*
 * Dismisses the dialog before acting, then either opens the overlay settings screen or finishes
 * the activity, depending on the kind fixed at construction.
 */
package f6;

import android.app.Activity;
import android.content.DialogInterface;

/** The overlay-permission dialog's buttons: 0 confirm opens the settings page, 1 close finishes the screen. */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    private final Activity activity;
    private final int kind;

    public DialogClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Only 0 opens settings; any other kind, not just 1, finishes the activity.
        if (kind == 0) {
            OverlayPermission.openOverlaySettings(activity);
        } else {
            activity.finish();
        }
    }
}
