/*
 * Runs platformViewCoroutine for the given entry, namespace and method on the
 * AppDispatchers.dispatcher() context, suspending until it finishes.
 */
package mk.webview

import app.coroutines.AppDispatchers
import kotlinx.coroutines.withContext

suspend fun viewDispatchCoroutine(entry: GotoManager, namespace: String, method: String) {
    withContext(AppDispatchers.dispatcher()) {
        platformViewCoroutine(entry, namespace, method)
    }
}
