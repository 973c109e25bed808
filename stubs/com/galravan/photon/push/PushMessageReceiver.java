// Stand-in for the photon push SDK (not served): not the maker's code; only the members this app calls.
package com.galravan.photon.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galravan.photon.push.msg.MoMessage;
import com.galravan.photon.push.notification.MoNotify;

/**
 * The app's side of the push SDK, handed to {@link PhotonPushManager#init}. The manager calls it on the main thread:
 * the vendor switches when it registers and when a vendor event comes in, then token, command results, pass-through
 * messages and notification show/click. The stand-in calls these methods directly; it sends no broadcasts, so
 * {@link #onReceive} has nothing to do.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {
    public abstract boolean isHonorPushOpen();

    public abstract boolean isHuaweiPushOpen();

    public abstract boolean isMeizuPushOpen();

    public abstract boolean isMiPushOpen();

    public abstract boolean isOppoPushOpen();

    public abstract boolean isVivoPushOpen();

    /** Result of an alias/tag/unregister call: {@code PhotonPushManager.COMMAND_*}, {@code RESULT_*}, its argument. */
    public abstract void onCommand(int commandType, int resultCode, String message);

    /** {@code code} {@link PhotonPushManager#REGISTER_SUCCESS}: {@code token} is the push token, {@code subToken} the open vendor's. */
    public abstract void onToken(int code, String token, String subToken);

    public abstract void onReceivePassThroughMessage(MoMessage moMessage);

    /** A notification arrived. Return true to take it over; false lets the SDK show it. */
    public boolean onNotificationShow(MoNotify moNotify) {
        return false;
    }

    /** A notification was tapped. Return true to take it over; false lets the SDK open the app. */
    public boolean onNotificationMessageClicked(MoNotify moNotify) {
        return false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
