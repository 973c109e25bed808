/*
 * Handles a dialog button click by opening a messaging app addressed to phoneNumber with text
 * filled in.
 */
package app.bridge2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.toast.Toaster;

/** OK of the bridge's "send this SMS?" dialog: opens the SMS app with the number and text. */
public final class SmsDialogListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final String phoneNumber;
    public final String text;

    public SmsDialogListener(Context context, String phoneNumber, String text) {
        this.context = context;
        this.phoneNumber = phoneNumber;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // ACTION_SENDTO with an smsto: URI matches messaging apps, and the sms_body extra fills in
        // the message.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber));
        intent.putExtra("sms_body", text);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // With no app to handle the intent, startActivity throws and a toast is shown instead.
            Toaster.show("该设备不支持短信息功能,请使用其他手机发送短信");
        }
    }
}
