/*
 * Stores a directed graph over integer node ids in a SparseArray, where each node keeps sets of
 * predecessor and successor ids. Edges are always added and removed on both ends together. Both
 * addEdge and removeEdge create any missing nodes. substract builds a subgraph limited to a set of
 * ids and links its sources to START_ID and its sinks to END_ID, giving it a single entry and
 * exit.
 */
package info.torvemex.android.appasm

import android.util.SparseArray

class DAG {
    class Node (val _previous : MutableSet<Int> = mutableSetOf(),
                val _next : MutableSet<Int> = mutableSetOf()) {
        /**
         * These read-only views share the same sets as _previous and _next, so they reflect later
         * edits.
         */
        val previous : Set<Int> = _previous
        val next : Set<Int> = _next

        override fun toString(): String {
            return "Node(next=$next)"
        }
    }

    private val nodeList : SparseArray<Node> = SparseArray()

    // Returns the value at key, storing the default first if absent
    private fun <V> SparseArray<V>.getOrPut(key : Int, defaultValue : () -> V) : V {
        // SparseArray.get returns null for an absent key, which triggers the default.
        val value = get(key)
        return if (value == null) {
            val answer = defaultValue()
            put(key, answer)
            answer
        } else {
            value
        }
    }

    fun addEdge(from : Int, to : Int) {
        val nodeFrom = nodeList.getOrPut(from) { Node() }
        val nodeTo = nodeList.getOrPut(to) { Node() }
        nodeFrom._next.add(to)
        nodeTo._previous.add(from)
    }

    fun removeEdge(from : Int, to : Int) {
        // Removing an edge between unknown ids still registers them as empty nodes, which loop
        // will then visit.
        val nodeFrom = nodeList.getOrPut(from) { Node() }
        val nodeTo = nodeList.getOrPut(to) { Node() }
        nodeFrom._next.remove(to)
        nodeTo._previous.remove(from)
    }

    fun loop(block : (Int) -> Unit) {
        // SparseArray keeps keys sorted, so ids are visited in ascending order.
        for (i in 0 until nodeList.size()) {
            block(nodeList.keyAt(i))
        }
    }

    /**
     * Returns null for an id that has no node.
     */
    operator fun get(index:Int) = nodeList[index]

    fun contains(from: Int, to: Int): Boolean {
        val node = nodeList[from]
        // An edge counts only if both ends record it.
        if (node == null || !node._next.contains(to)) {
            return false
        }
        val nodeTo = nodeList[to]
        if (nodeTo == null || !nodeTo._previous.contains(from)) {
            return false
        }
        return true
    }

    fun substract(subset: HashSet<Int>): DAG {
        val newDAG = DAG()
        // Only edges with both ends in the subset survive; for edges 2→3 and 3→4 with subset
        // {2,3}, just 2→3 is kept.
        subset.forEach { from ->
            nodeList[from]?._next?.forEach { to ->
                if (subset.contains(to)) newDAG.addEdge(from, to)
            }
        }
        // This runs after the edges are copied, so degrees count internal edges only; in the
        // example, START→2 and 3→END are added, and an isolated id gets both.
        subset.forEach { nodeId ->
            val newNode = newDAG.nodeList.getOrPut(nodeId) { Node() }
            if (newNode._previous.size == 0) {
                newDAG.addEdge(START_ID, nodeId)
            }
            if (newNode._next.size == 0) {
                newDAG.addEdge(nodeId, END_ID)
            }
        }
        return newDAG
    }

    companion object {
        const val START_ID = 0
        const val END_ID = 1
    }
}
