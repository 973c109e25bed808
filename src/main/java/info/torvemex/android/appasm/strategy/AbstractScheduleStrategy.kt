package info.torvemex.android.appasm.strategy

import android.util.SparseArray
import info.torvemex.android.appasm.AppAsm
import info.torvemex.android.appasm.DAG
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Runs the beans of a DAG (AppAsm.schedule) in an order its subclass picks: schedule(dag) builds the
 * nodes and calls schedule(); scheduleNode runs one node, through configExecutor, once. Node i + 2
 * is the bean at index i; START_ID and END_ID create nothing.
 */
abstract class AbstractScheduleStrategy<T>(private val configExecutor: (() -> Unit) -> Unit) {
    private var nodeInfos = SparseArray<NodeInfo<T>>()

    val nodeInfoSize: Int
        get() = nodeInfos.size()

    fun getNodeInfo(idx: Int): NodeInfo<T> = nodeInfos[idx]

    abstract fun schedule()

    fun schedule(dag: DAG) {
        val nodes = SparseArray<NodeInfo<T>>()
        dag.loop { id -> nodes.put(id, NodeInfo(id)) }
        dag.loop { id ->
            val node = nodes[id]
            dag[id]?.next?.forEach { to -> node.next.add(nodes[to]); nodes[to].previous.add(node) }
        }
        dag.loop { id -> cost(nodes[id]) }
        nodeInfos = nodes
        schedule()
    }

    fun scheduleAsync(dag: DAG): Future<*> {
        val executor = Executors.newSingleThreadExecutor()
        try {
            return executor.submit { schedule(dag) }
        } finally {
            executor.shutdown()
        }
    }

    /** Runs the node unless it has run already; true when this call ran it. */
    fun scheduleNode(node: NodeInfo<T>): Boolean {
        if (!node.isScheduled.compareAndSet(false, true)) return false
        if (node.idx != DAG.START_ID && node.idx != DAG.END_ID) {
            configExecutor { AppAsm.getBean<T>(node.idx - 2) }
        }
        node.isFinished.set(true)
        return true
    }

    private fun cost(node: NodeInfo<T>): Int {
        if (node.cost == 0 && node.next.isNotEmpty()) {
            node.cost = node.next.maxOf { cost(it) + 1 }
        }
        return node.cost
    }
}
