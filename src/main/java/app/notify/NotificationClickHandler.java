/*
 * invoke makes a fresh copy through create and runs invokeSuspend once, which converts the SDK's
 * MoNotify, builds the click channel name from the plugin config, and sends it.
 */
package app.notify;

import app.bridge.ChannelHandler;
import app.platform.SupportUtils;
import com.galravan.photon.push.notification.MoNotify;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.MessageCodec;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that forwards a notification the user tapped to the Dart side as an SdkMoNotify, in a one-element
 * argument list. Like the other senders, it completes without suspending.
 */
public final class NotificationClickHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PushPlugin plugin;
    public final MoNotify notify;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call gets its own instance and continuation; the scope argument is only cast.
        return ((NotificationClickHandler) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotificationClickHandler(plugin, notify, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, so nothing is sent.
        ResultKt.throwOnFailure(obj);
        ChannelConfig channelConfig = plugin.config;
        // Converting before the send hands the codec SdkMoNotify rather than the SDK type.
        SdkMoNotify sdkMoNotify = SupportUtils.convertNotify(notify);
        String suffix = channelConfig.suffix;
        // A non-empty suffix is appended after a dot, as in the other push senders; an empty one
        // leaves the bare name.
        String channelName = "dev.flutter.pigeon.sdk_cosmos_push.SDKCosmosAndroidPushListenerApi.onNotificationMessageClicked"
                + (suffix.length() > 0 ? ".".concat(suffix) : "");
        // The reply handler is built with variant 10 and the channel name; NotificationShowHandler
        // uses 11 for its channel.
        new BasicMessageChannel(channelConfig.messenger, channelName, (MessageCodec) ChannelConfig.codecLazy.getValue()).send(CollectionsKt.listOf(sdkMoNotify), new ChannelHandler(10, channelName, null));
        return Unit.INSTANCE;
    }

    public NotificationClickHandler(PushPlugin pushPlugin, MoNotify moNotify, Continuation continuation) {
        super(2, continuation);
        this.plugin = pushPlugin;
        this.notify = moNotify;
    }
}
