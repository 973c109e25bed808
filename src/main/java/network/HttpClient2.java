package network;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.bridge2.BridgeHandler;
import app.coroutines.AppDispatchers;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The web container's dispatcher for page work (the main looper), and kind 0: the OK button of the
 * bridge's "call this number?" dialog, which opens the dialer with the number.
 */
public final class HttpClient2 implements DialogInterface.OnClickListener {
    public final int kind;
    public final String phoneNumber;
    public final BridgeHandler handler;

    public HttpClient2(int kind, String phoneNumber, BridgeHandler handler) {
        this.kind = kind;
        this.phoneNumber = phoneNumber;
        this.handler = handler;
    }

    public static CoroutineDispatcher getDispatcher() {
        return AppDispatchers.dispatcher();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Context context = handler.getActivityContext();
        if (context != null) {
            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
        }
    }
}
