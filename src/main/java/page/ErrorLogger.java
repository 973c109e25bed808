/*
 * Kotlin one-argument function that takes a Throwable, rejects null, prints its stack trace under
 * the FepPrediction tag and returns Unit; PageRouter keeps the shared INSTANCE.
 */
package page;

import com.galravan.mdlog.MDLog;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorLogger extends Lambda implements Function1 {

    public static final ErrorLogger INSTANCE = new ErrorLogger(1);

    public ErrorLogger(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(th, "throwable");
        MDLog.printErrStackTrace("FepPrediction", th);
        return Unit.INSTANCE;
    }
}
