/*
 * Coroutine body that reports a push token result to Dart. It widens the int code to Long,
 * replaces null token strings with empty ones, and sends the list [code, token, subToken] on the
 * onToken listener channel through ChannelConfig's messenger and shared codec.
 * PushReceiver.onToken launches it; the body has no suspension point and finishes in one pass.
 */
package app.notify;

import kotlinx.coroutines.CoroutineScope;
import app.bridge.ChannelHandler;
import app.channel2.MapperFunction;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import io.flutter.plugin.common.BasicMessageChannel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import io.flutter.plugin.common.MessageCodec;

public final class TokenSender extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int code;
    public final PushPlugin plugin;
    public final String subToken;
    public final String token;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs a freshly created copy holding the captured code and tokens, not this instance.
        return ((TokenSender) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TokenSender(plugin, code, token, subToken, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ChannelConfig channelConfig = plugin.config;
        long codeValue = code;
        String tokenValue = token;
        // Null becomes "", so neither token slot is ever null. For example, (7, null, "x") is sent
        // as [7L, "", "x"].
        if (tokenValue == null) {
            tokenValue = "";
        }
        String subTokenField = subToken;
        String subTokenValue = subTokenField != null ? subTokenField : "";
        MapperFunction mapperFunction = new MapperFunction(13);
        StringBuilder sb = new StringBuilder();
        sb.append("dev.flutter.pigeon.sdk_cosmos_push.SDKCosmosAndroidPushListenerApi.onToken");
        String suffix = channelConfig.suffix;
        sb.append(suffix.length() > 0 ? ".".concat(suffix) : "");
        String channelName = sb.toString();
        // Entries are positional, so reordering them changes which value lands in each slot on the
        // receiving side.
        new BasicMessageChannel(channelConfig.messenger, channelName, (MessageCodec) ChannelConfig.codecLazy.getValue()).send(CollectionsKt.listOf(Long.valueOf(codeValue), tokenValue, subTokenValue), new ChannelHandler(13, channelName, mapperFunction));
        return Unit.INSTANCE;
    }

    public TokenSender(PushPlugin pushPlugin, int code, String token, String subToken, Continuation continuation) {
        super(2, continuation);
        this.plugin = pushPlugin;
        this.code = code;
        this.token = token;
        this.subToken = subToken;
    }
}
