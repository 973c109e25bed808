/*
 * Coroutine body that forwards one pass-through push message to Dart. It copies the SDK message
 * into an SdkMoMessage, builds the listener channel name from ChannelConfig, and sends a
 * one-element list through a BasicMessageChannel with the shared codec. PushReceiver launches it
 * on the plugin scope. The body has no suspension point, so it finishes within a single
 * invokeSuspend call.
 */
package app.notify;

import kotlinx.coroutines.CoroutineScope;
import app.bridge.ChannelHandler;
import app.channel2.MapperFunction;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import com.galravan.photon.push.msg.MoMessage;
import kotlin.Unit;
import io.flutter.plugin.common.BasicMessageChannel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import io.flutter.plugin.common.MessageCodec;

public final class PassThroughMessageSender extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PushPlugin plugin;
    public final MoMessage message;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh instance from the captured fields before running it, so
        // state from an earlier run is not reused.
        return ((PassThroughMessageSender) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PassThroughMessageSender(plugin, message, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ChannelConfig channelConfig = plugin.config;
        // The SDK's int type is widened to Long for the codec; the other fields are copied as they
        // are.
        SdkMoMessage sdkMoMessage = new SdkMoMessage(message.id, message.toPkg, message.time, Long.valueOf((long) message.type), message.text);
        MapperFunction mapperFunction = new MapperFunction(13);
        StringBuilder sb = new StringBuilder();
        sb.append("dev.flutter.pigeon.sdk_cosmos_push.SDKCosmosAndroidPushListenerApi.onReceivePassThroughMessage");
        String suffix = channelConfig.suffix;
        // With the empty suffix the name stays the bare listener path, ending in
        // "...onReceivePassThroughMessage".
        sb.append(suffix.length() > 0 ? ".".concat(suffix) : "");
        String channelName = sb.toString();
        new BasicMessageChannel(channelConfig.messenger, channelName, (MessageCodec) ChannelConfig.codecLazy.getValue()).send(CollectionsKt.listOf(sdkMoMessage), new ChannelHandler(12, channelName, mapperFunction));
        return Unit.INSTANCE;
    }

    public PassThroughMessageSender(PushPlugin pushPlugin, MoMessage moMessage, Continuation continuation) {
        super(2, continuation);
        this.plugin = pushPlugin;
        this.message = moMessage;
    }
}
