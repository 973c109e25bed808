package app.offline;

import android.view.View;

import app.executor.TaskRunnable;

import channels.SinkChannel;

import com.talvetra.mk.bussiness.ui.MKCommonWebPanelActivity;
import com.talvetra.mk.bussiness.ui.MKWebViewWrapper;

import kotlin.collections.CollectionsKt;

import core.UninitializedValue;
import kotlin.Unit;

import fileio.FileResource;

import flow.ErrorWrapper;
import flow.Holder;

import kotlin.jvm.functions.Function1;

import talvetra.com.mklibrary.core.base.ui.MKWebView;

import java.util.Collection;
import java.util.Map;
import java.util.WeakHashMap;

import messaging.MessageSink;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import viewcompat.TransitionCache;

/**
 * One-argument callback dispatching on kind; target must be a TaskRunnable, Collection, Holder or
 * MKCommonWebPanelActivity to suit the kind, else the cast throws ClassCastException.
 */
public final class CallbackAdapter extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object obj) {
        super(1);
        this.kind = kind;
        this.target = obj;
    }

    /** {@inheritDoc} */
    @Override
    public final Object invoke(final Object obj) {
        switch (kind) {
            case 0: {
                final String message = (String) obj;
                Intrinsics.checkParameterIsNotNull(message, "message");
                final MessageSink sink = (MessageSink) ((TaskRunnable) target).owner;
                // Case 0 tolerates a missing owner; case 1 assumes one is set.
                if (sink != null) {
                    sink.post(message);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final String message = (String) obj;
                Intrinsics.checkParameterIsNotNull(message, "message");
                ((SinkChannel) ((TaskRunnable) target).owner).post(message);
                return Unit.INSTANCE;
            }
            case 2: {
                final Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "entry");
                final Iterable names = (Collection) target;
                final View view = (View) entry.getValue();
                final WeakHashMap cache = TransitionCache.cache;
                // Position of the entry view's transition name within the target names.
                return CollectionsKt.indexOf(names, view.getTransitionName());
            }
            case 3: {
                final Throwable error = (Throwable) obj;
                final Holder holder = (Holder) target;
                // A null error means normal completion: nothing is emitted, but the resource is
                // still closed.
                if (error != null) {
                    holder.emitter.emit(new ErrorWrapper(error));
                }
                // Closes only a resource the lazy has already produced.
                if (holder.lazy.value != UninitializedValue.instance) {
                    ((FileResource) holder.lazy.getValue()).close();
                }
                return Unit.INSTANCE;
            }
            default:
                Intrinsics.checkParameterIsNotNull((MKWebView) obj, "it");
                ((MKWebViewWrapper) ((MKCommonWebPanelActivity) target).getWrapperHolder().value).getMkWebView();
                return Unit.INSTANCE;
        }
    }
}
