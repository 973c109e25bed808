@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow

import androidx.datastore.preferences.core.Preferences
import app.datastore.flow.NamedObject
import app.datastore.flow.PreferenceEntry
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * Collector that forwards to [next] in one of three modes: record a downstream
 * failure in [receiver] and rethrow it, stop the flow once the predicate in
 * [receiver] fails, or map preferences to a [PreferenceEntry].
 */
class GuardedSuspendRunner(
    val next: FlowCollector<Any?>,
    val receiver: Any?,
    val caseIndex: Int,
) : FlowCollector<Any?> {

    /**
     * Mode 1 keeps the predicate in receiver.
     */
    constructor(predicate: suspend (Any?) -> Boolean, next: FlowCollector<Any?>) : this(next, predicate, 1)

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                try {
                    next.emit(value)
                } catch (t: Throwable) {
                    (receiver as Ref.ObjectRef<Throwable?>).element = t
                    // Rethrowing after recording keeps the failure propagating, while the ref lets
                    // the caller see that it came from downstream.
                    throw t
                }
            }

            1 -> {
                val pass = (receiver as suspend (Any?) -> Boolean)(value)
                // The abort carries this collector as owner, so the operator that catches it can
                // end only this flow.
                if (pass) next.emit(value) else throw AbortFlowException(this)
            }

            else -> {
                // A missing key gives a null name.
                val name = (value as Preferences)[NamedObject.key] as String?
                next.emit(PreferenceEntry(name))
            }
        }
    }
}
