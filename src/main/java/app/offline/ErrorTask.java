/*
 * Kotlin one-argument error callback tied to one ResourceRequest. Kind 0 logs the throwable under
 * the "MultipleMKPackageManager" tag and stores it on the request; every other kind posts the
 * request's bid with the throwable's message through PelleLixUtils. Both return Unit.
 */
package app.offline;

import app.bean.cache.PelleLixUtils;

import com.galravan.mdlog.MDLog;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorTask extends Lambda implements Function1 {
    public final int kind;
    public final ResourceRequest request;

    public ErrorTask(ResourceRequest resourceRequest, int kind) {
        super(1);
        this.kind = kind;
        this.request = resourceRequest;
    }

    /** {@inheritDoc} */
    @Override
    public final Object invoke(Object obj) {
        final ResourceRequest resourceRequest = request;
        switch (kind) {
            case 0: {
                Throwable th = (Throwable) obj;
                Intrinsics.checkParameterIsNotNull(th, "it");

                final HashMap packageCache = OfflinePackageUtils.packageCache;
                MDLog.printErrStackTrace("MultipleMKPackageManager", th);
                // Overwrites any earlier error on the request, so only the latest failure is kept.
                resourceRequest.error = th;
                return Unit.INSTANCE;
            }
            default: {
                Throwable th = (Throwable) obj;
                Intrinsics.checkParameterIsNotNull(th, "it");
                // The message may be null; it is passed on as it is.
                PelleLixUtils.postDbMessagePair(resourceRequest.bid, th.getMessage());
                return Unit.INSTANCE;
            }
        }
    }
}
