// Stand-in for the MK web SDK (not served): not the maker's code; only the members this app calls.
package warmup;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Runs the web engine warm-up once, as a coroutine off the main thread. */
public final class WarmupTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public WarmupTask(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new WarmupTask(2, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        WarmupState.warmUp();
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((WarmupTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
