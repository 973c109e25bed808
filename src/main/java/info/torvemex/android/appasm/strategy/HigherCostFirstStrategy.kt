/*
 * Schedules a graph of nodes, taking the highest-cost ready work first. The calling thread and
 * workerNumber worker threads share two priority queues. The run starts from node 0 on the worker
 * queue. Each node that is ready and accepted by scheduleNode pushes its successors to the origin
 * queue when mustRunOnOriginThread says so, and otherwise to the worker queue. All loops watch one
 * shared stop flag.
 */
package info.torvemex.android.appasm.strategy

import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.thread

abstract class HigherCostFirstStrategy<T>(private val workerNumber: Int, configExecutor: (() -> Unit) -> Unit) :
    AbstractScheduleStrategy<T>(configExecutor) {
    /**
     * Subclasses override this to route a node to the calling thread's queue.
     */
    open fun mustRunOnOriginThread(next: NodeInfo<T>) = false

    override fun schedule() {
        // nodes with the higher cost are taken first
        val originThreadQueue =
            PriorityBlockingQueue(nodeInfoSize * 2, Comparator<NodeInfo<T>> { first, second ->
                second.cost.compareTo(first.cost)
            })
        val workerThreadQueue =
            PriorityBlockingQueue(nodeInfoSize * 2, Comparator<NodeInfo<T>> { first, second ->
                second.cost.compareTo(first.cost)
            })
        workerThreadQueue.add(getNodeInfo(0))
        val isFinished = AtomicBoolean(false)
        (0 until workerNumber).map { idx ->
            thread(name = "HCF$idx") {
                loop(originThreadQueue, workerThreadQueue, isFinished)
            }
        }
        loop(originThreadQueue, workerThreadQueue, isFinished, true)
    }

    /**
     * @param isMain whether is the main thread
     */
    private fun loop(
        originThreadQueue: PriorityBlockingQueue<NodeInfo<T>>,
        workerThreadQueue: PriorityBlockingQueue<NodeInfo<T>>,
        isFinished: AtomicBoolean,
        isMain: Boolean = false
    ) {
        while (!isFinished.get()) {
            // The calling thread polls without blocking, so it keeps checking the flag, while
            // workers block in take until a node arrives.
            val nodeInfo = if (isMain) {
                originThreadQueue.poll()
            } else {
                workerThreadQueue.take()
            }
            nodeInfo?.run {
                if (isReady && scheduleNode(this)) {
                    next.forEach { nextNodeInfo ->
                        if (mustRunOnOriginThread(nextNodeInfo)) {
                            originThreadQueue.add(nextNodeInfo)
                        } else {
                            workerThreadQueue.add(nextNodeInfo)
                        }
                    }
                }
                // Once the node with idx 1 is finished, the flag stops further passes, and
                // re-adding the node gives a worker blocked in take something to return.
                if (idx == 1 && this.isFinished.get() == true) {
                    isFinished.set(true)
                    workerThreadQueue.add(this)
                }
            }
        }
    }
}
