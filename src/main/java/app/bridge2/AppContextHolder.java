package app.bridge2;

import android.content.DialogInterface;

/** The device bridge's "NO" button (0: SMS, 1: call): closes the confirmation. */
public final class AppContextHolder implements DialogInterface.OnClickListener {
    public final int mode;

    public AppContextHolder(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
