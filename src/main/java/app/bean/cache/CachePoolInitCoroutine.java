/*
 * A coroutine body that schedules start-up warm-up work on the thread that runs it. It first adds
 * the web view preloading idle handler to the current thread's message queue. It then either adds
 * the warm-up idle handler to that queue or launches a WarmupTask on the IO dispatcher from
 * GlobalScope, as AppContext2.useIdleHandler decides. invoke builds a fresh instance through
 * create and runs the body at once; the body has no suspension point, so it always returns Unit.
 */
package app.bean.cache;

import kotlin.ResultKt;

import android.os.Looper;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import app.webview3.AppContextHolder;
import app.webview3.WebViewPreloader;

import com.galravan.mdlog.MDLog;

import app.download.AppContext2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.GlobalScope;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import warmup.WarmupIdleHandler;
import warmup.WarmupState;
import warmup.WarmupTask;

public final class CachePoolInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public CachePoolInitCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        // Arity 2 matches the two-argument Function2 that invoke implements.
        CachePoolInitCoroutine coroutine = new CachePoolInitCoroutine(2, continuation);
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object tagKey = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any work is
        // scheduled.
        ResultKt.throwOnFailure(obj);
        try {
            // reading these fields makes sure their classes are initialized
            int poolState = AppContextHolder.maxSize;
            try {
                // Looper.myQueue needs a Looper on the calling thread; without one this throws,
                // and the error is logged here so the warm-up below still runs.
                Looper.myQueue().addIdleHandler(WebViewPreloader.INSTANCE);
            } catch (Throwable th) {
                // A preloader registration failure is logged under its own tag and does not stop
                // warm-up scheduling.
                MDLog.printErrStackTrace("MKCachePoolManager", th);
            }
            AtomicBoolean warmupStarted = WarmupState.started;
            if (AppContext2.useIdleHandler) {
                // Warm-up then runs on this thread when its queue goes idle, instead of on a
                // background thread.
                Looper.myQueue().addIdleHandler(WarmupIdleHandler.INSTANCE);
            } else {
                GlobalScope scope = GlobalScope.INSTANCE;
                CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
                // Fire-and-forget launch on the IO dispatcher; nothing keeps the Job, so it cannot
                // be cancelled from here.
                BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new WarmupTask(2, null));
            }
        } catch (Throwable th2) {
            // Any other failure, including one from the idle-handler branch, is only logged, and
            // the coroutine still completes with Unit.
            MDLog.printErrStackTrace("", th2);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CachePoolInitCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
