/*
 * Coroutine body that writes one long under a NamedObject key into a PreferencesEditor. invoke
 * builds a bound copy through create, which carries the key, value and continuation and records
 * the editor as receiver. It then calls invokeSuspend on that copy at once; the body never
 * suspends and returns Unit.
 */
package prefs;

import app.datastore.flow.NamedObject;
import app.datastore.flow.PreferencesEditor;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PutLongAction extends SuspendLambda implements Function2 {
    /**
     * Set only by create; an instance made directly by the constructor has a null receiver and
     * fails when invokeSuspend runs.
     */
    public Object receiver;
    public final NamedObject key;
    public final long value;

    public PutLongAction(NamedObject namedObject, long j, Continuation continuation) {
        super(2, continuation);
        this.key = namedObject;
        this.value = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PutLongAction putLongAction = new PutLongAction(this.key, this.value, continuation);
        putLongAction.receiver = obj;
        return putLongAction;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // A first argument that is not a PreferencesEditor fails this cast with
        // ClassCastException.
        PutLongAction putLongAction = (PutLongAction) create((PreferencesEditor) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        putLongAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PreferencesEditor preferencesEditor = (PreferencesEditor) this.receiver;
        NamedObject named = this.key;
        Long boxLong = new Long(this.value);
        preferencesEditor.put(named, boxLong);
        return Unit.INSTANCE;
    }
}
