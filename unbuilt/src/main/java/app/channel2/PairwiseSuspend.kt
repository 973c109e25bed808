/*
 * Walks a sequence and applies transform to each adjacent pair of elements, handing every result
 * to the given scope and suspending after each one. For the elements 1, 2, 3 it produces
 * transform(1, 2) and then transform(2, 3). A sequence with fewer than two elements produces
 * nothing.
 */
package app.channel2

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class PairwiseSuspend<T, R>(
    private val sequence: ChatType<T>,
    private val transform: (T, T) -> R
) : suspend (ResultContinuation<R>) -> Unit {

    override suspend fun invoke(scope: ResultContinuation<R>) {
        val iterator = sequence.iterator()
        if (!iterator.hasNext()) return

        var current = iterator.next()
        while (iterator.hasNext()) {
            val next = iterator.next()
            val result = transform(current, next)
            // Each element serves first as the right and then as the left value, so the pairs
            // overlap.
            current = next
            // hand the result to the scope and suspend
            suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                scope.nextValue = result
                // The continuation is stored in the scope, so the loop resumes only when the scope
                // continues it.
                scope.state = 3
                scope.nextStep = continuation
                COROUTINE_SUSPENDED
            }
        }
    }
}
