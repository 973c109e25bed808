package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The app's coroutine dispatcher for work that touches views and Flutter channels: the main thread. */
object AppDispatchers {
    @JvmStatic
    fun dispatcher(): CoroutineDispatcher = Dispatchers.Main
}
