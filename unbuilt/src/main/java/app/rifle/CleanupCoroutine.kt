package app.rifle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.selects.select

/**
 * Waits on both Rifle channels while the scope is active; when waiting fails,
 * closes both channels.
 */
class CleanupCoroutine {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            while (scope.isActive) {
                // Each pass takes one element from whichever channel has one first.
                select {
                    RifleChannels.signals.onReceive(SignalReceiver(2, null))
                    RifleChannels.tasks.onReceive(TaskReceiver(2, null))
                }
            }
        } catch (e: Exception) {
            // Any exception, including cancellation, closes both channels.
            RifleChannels.signals.close(null)
            RifleChannels.tasks.close(null)
        }
    }
}
