/*
 * Suspends the caller until Flutter answers a bridge call, sending the handler's timeout with the
 * namespace, method and argument map over a Pigeon basic message channel. When a Flutter API is
 * registered, the continuation is resumed through the reply callback. Otherwise it resumes at once
 * with false.
 */
package mk.webview

import app.bridge.ChannelReplyHandler
import app.web2.WebViewUtils
import io.flutter.plugin.common.BasicMessageChannel
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.json.JSONObject
import io.flutter.plugin.common.MessageCodec
import mk.webview.BoolResultCallback as ContinuationCallback

suspend fun flutterApiCallCoroutine(
    api: JsCallHandler,
    namespace: String,
    method: String,
    arguments: JSONObject,
): Boolean {
    val host = MKHostApiImpl.instance
    val timeout = api.timeout
    val map = WebViewUtils.toMap(arguments)
    return suspendCoroutine { continuation ->
        val flutterApi = host.viewRegistry as MKFlutterApi?
        if (flutterApi != null) {
            val callback = ContinuationCallback(continuation)
            val suffix = flutterApi.channelPrefix
            // Pigeon channel name, optionally scoped by the API's message channel suffix
            val channelName = "dev.flutter.pigeon.sdk_momokit.SDKMKFlutterApi.flutterBridge" +
                if (suffix.isNotEmpty()) ".$suffix" else ""
            // The message is a positional list, so timeout, namespace, method and map must stay in
            // the order the receiving side reads them.
            BasicMessageChannel<Any?>(flutterApi.binaryMessenger, channelName, MKFlutterApi.codec.value as MessageCodec<Any?>)
                .send(listOf(timeout, namespace, method, map), ChannelReplyHandler(3, callback as (Result<Any?>) -> Unit, channelName))
        } else {
            continuation.resume(false)
        }
    }
}
