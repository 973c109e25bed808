/*
 * Coroutine body that stores one double under a NamedObject key in a PreferencesEditor. create
 * copies the key and value into a fresh instance tied to the given continuation and keeps the
 * editor as receiver. invoke then runs invokeSuspend directly; it never suspends and returns Unit.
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

public final class PutDoubleAction extends SuspendLambda implements Function2 {
    /**
     * Set only by create; an instance built straight from the constructor has a null receiver and
     * fails in invokeSuspend.
     */
    public Object receiver;
    public final NamedObject key;
    public final double value;

    public PutDoubleAction(NamedObject namedObject, double d, Continuation continuation) {
        // Arity 2 matches invoke's editor and continuation arguments.
        super(2, continuation);
        this.key = namedObject;
        this.value = d;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PutDoubleAction putDoubleAction = new PutDoubleAction(this.key, this.value, continuation);
        putDoubleAction.receiver = obj;
        return putDoubleAction;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        PutDoubleAction putDoubleAction = (PutDoubleAction) create((PreferencesEditor) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        putDoubleAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PreferencesEditor preferencesEditor = (PreferencesEditor) this.receiver;
        NamedObject named = this.key;
        // The value reaches the editor as java.lang.Double, so readers of this key get that type.
        Double boxDouble = new Double(this.value);
        preferencesEditor.put(named, boxDouble);
        return Unit.INSTANCE;
    }
}
