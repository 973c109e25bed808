/*
 * Coroutine body that answers a pending notification-permission request with failure. PushPlugin
 * launches it on a denied or empty result. If pendingCallback is set, it receives a failed Result
 * carrying SecurityException, and the field is then cleared.
 */
package app.notify;

import kotlinx.coroutines.CoroutineScope;
import app.bridge.ReplyCallback;
import kotlin.ResultKt;
import lang.ResultUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PermissionDeniedHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PushPlugin plugin;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PermissionDeniedHandler) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PermissionDeniedHandler(plugin, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        PushPlugin pushPlugin = plugin;
        ReplyCallback replyCallback = pushPlugin.pendingCallback;
        // A null callback means no request is waiting, so nothing is replied.
        if (replyCallback != null) {
            replyCallback.invoke(ResultUtils.box(ResultKt.createFailure(new SecurityException("Permission denied"))));
        }
        // Clearing after the reply keeps a later permission result from answering the same Dart
        // call a second time.
        pushPlugin.pendingCallback = null;
        return Unit.INSTANCE;
    }

    public PermissionDeniedHandler(PushPlugin pushPlugin, Continuation continuation) {
        super(2, continuation);
        this.plugin = pushPlugin;
    }
}
