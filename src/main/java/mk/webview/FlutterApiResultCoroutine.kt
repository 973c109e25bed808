/*
 * Runs flutterApiCallCoroutine on the AppDispatchers.dispatcher() context, so callers on any
 * context get its Boolean result without switching themselves.
 */
package mk.webview

import app.coroutines.AppDispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun flutterApiResultCoroutine(
    api: JsCallHandler,
    namespace: String,
    method: String,
    arguments: JSONObject,
): Boolean =
    withContext(AppDispatchers.dispatcher()) {
        flutterApiCallCoroutine(api, namespace, method, arguments)
    }
