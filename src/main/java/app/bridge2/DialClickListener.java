/*
 * Positive button of the call confirmation: opens the dialer with the number filled in rather than
 * placing the call, then closes the dialog.
 */
package app.bridge2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** The device bridge's call confirmation: OK opens the dialer with the number. */
public final class DialClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final String phoneNumber;
    public final BridgeHandler handler;

    public DialClickListener(int mode, String phoneNumber, BridgeHandler handler) {
        this.mode = mode;
        this.phoneNumber = phoneNumber;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Context context = handler.getActivityContext();
        // With no activity context the dialer does not open, but the dialog is still dismissed.
        if (context != null) {
            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
        }
        dialog.dismiss();
    }
}
