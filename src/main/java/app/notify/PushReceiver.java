/*
 * Bridges the vendor push SDK's receiver callbacks to the plugin. Vendor toggles are answered from
 * the plugin's live pushTypes list. Message, notification, token and command events are handed off
 * without blocking the caller, and null messages or notifications are filtered out first.
 */
package app.notify;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.galravan.photon.push.PushMessageReceiver;
import com.galravan.photon.push.msg.MoMessage;
import com.galravan.photon.push.notification.MoNotify;

/**
 * Relays push SDK callbacks to the plugin. Each callback builds a coroutine body and passes it to
 * BuildersKt.launch with plugin.scope.
 */
public final class PushReceiver extends PushMessageReceiver {
    /**
     * Supplies the scope, config and pushTypes; all of them are read at callback time, not copied.
     */
    public final PushPlugin plugin;

    /**
     * Each toggle is on only when its SDKPushType entry is in plugin.pushTypes. An empty list
     * turns every toggle off.
     */
    @Override
    public final boolean isHonorPushOpen() {
        return plugin.pushTypes.contains(SDKPushType.HONOR);
    }

    @Override
    public final boolean isHuaweiPushOpen() {
        return plugin.pushTypes.contains(SDKPushType.HUAWEI);
    }

    @Override
    public final boolean isMeizuPushOpen() {
        return plugin.pushTypes.contains(SDKPushType.MEIZU);
    }

    @Override
    public final boolean isMiPushOpen() {
        return plugin.pushTypes.contains(SDKPushType.XIAOMI);
    }

    @Override
    public final boolean isOppoPushOpen() {
        return plugin.pushTypes.contains(SDKPushType.OPPO);
    }

    @Override
    public final boolean isVivoPushOpen() {
        return plugin.pushTypes.contains(SDKPushType.VIVO);
    }

    public PushReceiver(PushPlugin pushPlugin) {
        this.plugin = pushPlugin;
    }

    @Override
    public final void onCommand(int commandType, int resultCode, String message) {
        // Fire-and-forget: launch returns at once, and the SDK gets no result back from this
        // event.
        BuildersKt.launch(plugin.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChatType(plugin, commandType, resultCode, message, null));
    }

    @Override
    public final boolean onNotificationMessageClicked(MoNotify moNotify) {
        // A null notification skips forwarding but still returns the superclass result, so the SDK
        // sees the same kind of return value either way.
        if (moNotify == null) {
            return super.onNotificationMessageClicked(moNotify);
        }
        BuildersKt.launch(plugin.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotificationClickHandler(plugin, moNotify, null));
        // The return value comes from the superclass, not from the launched coroutine, which may
        // not have run yet.
        return super.onNotificationMessageClicked(moNotify);
    }

    @Override
    public final boolean onNotificationShow(MoNotify moNotify) {
        if (moNotify == null) {
            return super.onNotificationShow(moNotify);
        }
        BuildersKt.launch(plugin.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotificationShowHandler(plugin, moNotify, null));
        return super.onNotificationShow(moNotify);
    }

    @Override 
    public final void onReceivePassThroughMessage(MoMessage moMessage) {
        // Null messages are dropped; unlike the notification callbacks, there is no superclass
        // call here.
        if (moMessage == null) {
            return;
        }
        BuildersKt.launch(plugin.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PassThroughMessageSender(plugin, moMessage, null));
    }

    @Override 
    public final void onToken(int code, String token, String subToken) {
        // token and subToken may be null here; TokenSender replaces null with an empty string
        // before sending.
        BuildersKt.launch(plugin.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TokenSender(plugin, code, token, subToken, null));
    }
}
