/*
 * Base for job handler nodes. Each node is both a lock-free list node and a one-node job state.
 * dispose detaches the node from its job, either by swapping the job's state to
 * DelayUtils.emptyState or by unlinking it from a list-type state. job must be assigned before
 * dispose, parent or toString run.
 */
package app.coroutine

import Kc.o_2
import kotlinx.coroutines.internal.LockFreeLinkedListNode

abstract class JobNode : LockFreeLinkedListNode(), Incomplete, NodeList {
    override val isActive: Boolean get() = true

    override val list: ResultCallback? get() = null

    override fun dispose() {
        val jobSupport = job
        // Re-reads the state after a failed compareAndSet. A JobNode state other than this, or any
        // other non-list state, leaves nothing to detach.
        while (true) {
            val state = JobSupport.stateUpdater[jobSupport]
            if (state is JobNode) {
                if (state !== this)
                    return
                if (JobSupport.stateUpdater.compareAndSet(jobSupport, state, DelayUtils.emptyState))
                    return
            } else {
                if (state is NodeList) {
                    if(state.list != null) {
                        while (true) {
                            val prev = LockFreeLinkedListNode.a_5[this]
                            if (prev is o_2) return // removed already
                            if (prev === this) return
                            // else remove
                            val prevNode = prev as LockFreeLinkedListNode
                            // The o_2 for prevNode is created once and kept in its c field, so
                            // retries reuse the same instance.
                            var removedRef = LockFreeLinkedListNode.c[prevNode] as o_2?
                            if (removedRef == null) {
                                removedRef = o_2(prevNode)
                                LockFreeLinkedListNode.c[prevNode] = removedRef
                            }
                            // Retried until a_5 changes from prev to removedRef; prevNode.e() runs
                            // only after a successful swap.
                            if (LockFreeLinkedListNode.a_5.compareAndSet(this, prev, removedRef)) {
                                prevNode.e()
                                return // successfully removed
                            }
                            // continue loop if our remove request failed
                        }
                    }
                }
                return
            }
        }
    }

    open val parent: Job get() = job
    abstract fun onCancel(cause: Throwable?)
    abstract fun isRemovable(): Boolean

    lateinit var job: JobSupport

    override fun toString() = "${javaClass.simpleName}@${DelayUtils.hexAddress(this)}[job@${DelayUtils.hexAddress(job)}]"
}
