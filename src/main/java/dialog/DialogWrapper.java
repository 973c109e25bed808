package dialog;

import android.app.Dialog;
import android.content.Context;

/** A dialog that a router shows on an activity that is already open (MomoRouter.showDialogOnOldActivity). */
public class DialogWrapper extends Dialog {
    public DialogWrapper(Context context) {
        super(context);
    }
}
