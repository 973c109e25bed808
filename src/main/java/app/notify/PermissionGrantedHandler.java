/*
 * Coroutine body launched by PushPlugin when the first grant result is granted. It answers the
 * waiting pendingCallback with a boxed true and clears the field, all in one pass with no
 * suspension.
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

public final class PermissionGrantedHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PushPlugin plugin;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PermissionGrantedHandler) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PermissionGrantedHandler(plugin, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Propagates a failure the continuation was resumed with.
        ResultKt.throwOnFailure(obj);
        PushPlugin pushPlugin = plugin;
        ReplyCallback replyCallback = pushPlugin.pendingCallback;
        // Without a pending callback the result is dropped silently.
        if (replyCallback != null) {
            replyCallback.invoke(ResultUtils.box(Boolean.valueOf(true)));
        }
        // The field is cleared even when it was already null, so a callback gets at most one reply
        // from either handler.
        pushPlugin.pendingCallback = null;
        return Unit.INSTANCE;
    }

    public PermissionGrantedHandler(PushPlugin pushPlugin, Continuation continuation) {
        super(2, continuation);
        this.plugin = pushPlugin;
    }
}
