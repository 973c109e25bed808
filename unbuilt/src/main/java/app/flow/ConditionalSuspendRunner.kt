/*
 * Packs three flow collectors into one class. The constructor used sets caseIndex and decides what
 * next, receiver and transform hold, and emit casts them back. Mode 0 drops leading elements while
 * the predicate returns true, using a shared BooleanRef as the switch. Mode 1 looks up one key in
 * each Preferences value, passes it through the Measurer and emits the result as Double?. Mode 2
 * re-emits each value downstream through withContextUndispatched in emitContext.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow

import androidx.datastore.preferences.core.Preferences
import app.measure.Measurer
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements

/**
 * Collector with three modes: drop elements while a predicate holds, map a
 * preference value through a [Measurer], or emit undispatched in another context.
 */
class ConditionalSuspendRunner private constructor(
    val caseIndex: Int,
    val next: Any?,
    val receiver: Any?,
    val transform: Any?,
) : FlowCollector<Any?> {

    /**
     * In mode 1, receiver holds the measurer and transform holds the preference key.
     */
    constructor(next: FlowCollector<Any?>, measurer: Measurer, key: Preferences.Key<*>) :
        this(1, next, measurer, key)

    /**
     * The flag lives in the caller's ref, so a ref that is already true makes every element pass
     * unchecked.
     */
    constructor(matched: Ref.BooleanRef, next: FlowCollector<Any?>, predicate: suspend (Any?) -> Boolean) :
        this(0, next, matched, predicate)

    /**
     * In mode 2, next holds the thread-context elements of emitContext rather than a collector.
     */
    constructor(downstream: FlowCollector<Any?>, emitContext: CoroutineContext) :
        this(2, threadContextElements(emitContext), emitContext, emitTo(downstream))

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // After the first element that fails the predicate, every element is forwarded.
                val matched = receiver as Ref.BooleanRef
                if (matched.element) {
                    (next as FlowCollector<Any?>).emit(value)
                } else {
                    // Example: with predicate it < 3 on 1, 2, 5, 1, the values 1 and 2 are
                    // dropped. The value 5 sets the flag and is emitted, and the final 1 is
                    // forwarded without calling the predicate.
                    val pass = (transform as suspend (Any?) -> Boolean)(value)
                    if (!pass) {
                        matched.element = true
                        (next as FlowCollector<Any?>).emit(value)
                    }
                }
            }

            1 -> {
                val raw = (value as Preferences)[transform as Preferences.Key<*>]
                // A missing key yields null, which still goes to the measurer. A result that is
                // neither Double nor null fails this cast.
                val measured = (receiver as Measurer).get(raw) as Double?
                (next as FlowCollector<Any?>).emit(measured)
            }

            else -> withContextUndispatched(
                receiver as CoroutineContext,
                value,
                next as Any,
                transform as suspend (Any?) -> Unit,
            )
        }
    }

    private companion object {
        /**
         * Wraps downstream.emit as a suspend lambda, so withContextUndispatched can call it with
         * each value.
         */
        fun emitTo(downstream: FlowCollector<Any?>): suspend (Any?) -> Unit = { downstream.emit(it) }
    }
}
