package app.rifle

import kotlinx.coroutines.delay

/** Waits [delaySeconds] seconds (at least 60) when set, then sends [RifleSignal.DELAYED]. */
class DelayedTaskCoroutine(val delaySeconds: Int?) {
    suspend operator fun invoke() {
        delaySeconds?.let {
            // Values below 60 are raised, so 10 waits 60000 ms.
            delay(kotlin.comparisons.maxOf(it, 60).toLong() * 1000L)
        }
        // trySend never suspends.
        RifleChannels.signals.trySend(RifleSignal.DELAYED)
    }
}
