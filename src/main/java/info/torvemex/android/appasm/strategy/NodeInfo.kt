package info.torvemex.android.appasm.strategy

import java.util.concurrent.atomic.AtomicBoolean

/**
 * One node of the schedule: its id in the DAG, its cost (the longest run of nodes after it, so the
 * ones that hold up most work go first), the nodes after it and whether it has run.
 */
class NodeInfo<T>(val idx: Int) {
    var cost: Int = 0
    val previous: MutableList<NodeInfo<T>> = ArrayList()
    val next: MutableList<NodeInfo<T>> = ArrayList()
    val isScheduled = AtomicBoolean(false)
    val isFinished = AtomicBoolean(false)

    /** Every node before this one has finished. */
    val isReady: Boolean
        get() = previous.all { it.isFinished.get() }
}
