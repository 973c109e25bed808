/*
 * Runs like the click forwarder: invoke creates a copy through create, and invokeSuspend converts
 * the MoNotify, names the onNotificationShow channel from the config suffix, and sends the
 * one-element list.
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
 * Coroutine body that forwards a notification the push SDK is about to show to the Dart side as an SdkMoNotify, in a one-element
 * argument list. Like the other senders, it completes without suspending.
 */
public final class NotificationShowHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PushPlugin plugin;
    public final MoNotify notify;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per invocation gives each run its own continuation state.
        return ((NotificationShowHandler) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotificationShowHandler(plugin, notify, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed into the resume is thrown before any conversion or send.
        ResultKt.throwOnFailure(obj);
        ChannelConfig channelConfig = plugin.config;
        // SupportUtils turns the SDK notification into the pigeon type that is sent.
        SdkMoNotify sdkMoNotify = SupportUtils.convertNotify(notify);
        String suffix = channelConfig.suffix;
        // With suffix "main" the name ends in onNotificationShow.main; with "" it stays as
        // written.
        String channelName = "dev.flutter.pigeon.sdk_cosmos_push.SDKCosmosAndroidPushListenerApi.onNotificationShow"
                + (suffix.length() > 0 ? ".".concat(suffix) : "");
        // ChannelHandler variant 11 handles the reply; the click sender uses 10, so keep the two
        // apart when adding senders.
        new BasicMessageChannel(channelConfig.messenger, channelName, (MessageCodec) ChannelConfig.codecLazy.getValue()).send(CollectionsKt.listOf(sdkMoNotify), new ChannelHandler(11, channelName, null));
        return Unit.INSTANCE;
    }

    public NotificationShowHandler(PushPlugin pushPlugin, MoNotify moNotify, Continuation continuation) {
        super(2, continuation);
        this.plugin = pushPlugin;
        this.notify = moNotify;
    }
}
