/*
 * Kotlin one-argument callback whose behavior is fixed by kind at construction. Kinds 0 and 1
 * forward a message string to the owner of a TaskRunnable, kind 2 maps a map entry holding a View
 * to the position of its transition name in a collection, and other kinds only assert that their
 * MKWebView argument is non-null. Kinds other than 2 return Unit.
 */
package app.offline;

import android.view.View;

import app.executor.TaskRunnable;

import channels.SinkChannel;

import com.talvetra.mk.bussiness.ui.MKWebViewWrapper;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;



import kotlin.jvm.functions.Function1;

import talvetra.com.mklibrary.core.base.ui.MKWebView;

import java.util.Collection;
import java.util.Map;
import java.util.WeakHashMap;

import messaging.MessageSink;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


/**
 * One-argument callback dispatching on kind; target must be a TaskRunnable (kinds 0 and 1) or a
 * Collection (kind 2), else the cast throws ClassCastException.
 */
public final class CallbackAdapter extends Lambda implements Function1 {
    /**
     * Chosen once in the constructor; it decides both the expected argument type and the expected
     * target type.
     */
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
                // With no owner attached the message is dropped silently instead of failing.
                if (sink != null) {
                    sink.post(message);
                }
                return Unit.INSTANCE;
            }
            // Unlike kind 0, the owner is cast to SinkChannel and posted to with no null check.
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
                // Returns -1 when the name is absent; e.g. names [a, b] and a view named b give 1.
                return CollectionsKt.indexOf(names, view.getTransitionName());
            }
            default:
                // Does nothing beyond the non-null check on the web view.
                Intrinsics.checkParameterIsNotNull((MKWebView) obj, "it");
                return Unit.INSTANCE;
        }
    }
}
