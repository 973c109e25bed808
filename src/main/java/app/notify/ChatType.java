/*
 * Kotlin's coroutine machinery drives it: invoke builds a fresh copy through create, then runs
 * invokeSuspend once, which names the channel from the plugin's config and sends one three-element
 * list.
 */
package app.notify;

import app.bridge.ChannelHandler;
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
 * Coroutine body that forwards a command result of the push SDK (commandType, resultCode, message:
 * alias, tag and unregister calls) to the Dart side. The codes travel as 64-bit integers and a null
 * message as "", as TokenSender does. It completes without suspending.
 */
public final class ChatType extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PushPlugin plugin;
    public final int commandType;
    public final int resultCode;
    public final String message;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per call keeps each run's continuation separate; the scope argument is
        // only cast.
        return ((ChatType) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ChatType(plugin, commandType, resultCode, message, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the coroutine was resumed with a failure, before anything is sent.
        ResultKt.throwOnFailure(obj);
        ChannelConfig channelConfig = plugin.config;
        String suffix = channelConfig.suffix;
        // A non-empty suffix is joined with a dot, so suffix "main" gives ...onCommand.main; an
        // empty suffix leaves the base name.
        String channelName = "dev.flutter.pigeon.sdk_cosmos_push.SDKCosmosAndroidPushListenerApi.onCommand"
                + (suffix.length() > 0 ? ".".concat(suffix) : "");
        // The list order (command type, result code, message) is the order on the wire; the reply
        // goes to a ChannelHandler for this channel name.
        new BasicMessageChannel(channelConfig.messenger, channelName, (MessageCodec) ChannelConfig.codecLazy.getValue())
                .send(CollectionsKt.listOf(Long.valueOf(commandType), Long.valueOf(resultCode), message != null ? message : ""), new ChannelHandler(channelName));
        return Unit.INSTANCE;
    }

    public ChatType(PushPlugin pushPlugin, int commandType, int resultCode, String message, Continuation continuation) {
        // Arity 2 matches the Function2 pair of scope and continuation.
        super(2, continuation);
        this.plugin = pushPlugin;
        this.commandType = commandType;
        this.resultCode = resultCode;
        this.message = message;
    }
}
