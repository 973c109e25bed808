/*
 * Handles per-view messages from Flutter, each carrying a Long view id that is looked up in the
 * registry's map of platform views. The caseIndex fixed at construction picks the operation: read
 * the page title, try back navigation, drop a view, report visibility, run JavaScript, or pass a
 * callback payload to the registry. Synchronous branches reply straight away with a one-element
 * list or error details. The back and script branches hand the reply to a callback that the
 * WebView work completes later. A view that is not in the map is answered with a VIEW_NOT_FOUND
 * error instead of a value.
 */
package mk.webview

import android.webkit.WebView
import io.flutter.plugin.common.BasicMessageChannel.MessageHandler
import io.flutter.plugin.common.BasicMessageChannel.Reply
import app.net.NetUtils
import app.util3.CompatUtils
import com.galravan.mdlog.MDLog
import com.talvetra.mk.bussiness.ui.MKWebViewWrapper
import kotlinx.coroutines.launch
import app.navigation.ActionHandler as CallbackAdapter
import mk.webview.MKPlatformView as GotoManager
import mk.webview.ResultCallback as ScriptResultCallback
import app.bridge.ReplyCallback

/**
 * caseIndex 0 to 5 select fixed operations; any other value falls to the script-payload branch at
 * the end.
 */
class ViewMessageHandler(val registry: MKHostApiImpl, val caseIndex: Int) : MessageHandler<Any?> {
    override fun onMessage(message: Any?, result: Reply<Any?>) {
        when (caseIndex) {
            0 -> {
                // The view id arrives as the first element of a positional list and is read as a
                // Long before the map lookup.
                val viewId = (message as List<Any?>)[0] as Long
                val view = (registry.viewRegistry as LinkedHashMap<Long, GotoManager>)[viewId]
                if (view != null) {
                    // Falls back to the URL when the page has no title
                    var title = view.pageTitle
                    if (title.isEmpty()) {
                        title = view.initialUrl
                    }

                    run {
                        // Result.success never holds an exception, so this always takes the
                        // success path and replies with the title, or with the URL when the title
                        // was empty.
                        val error = Result.success(title).exceptionOrNull()

                        if (error != null) {
                            result.reply(NetUtils.toErrorDetails(error))
                        } else {
                            result.reply(CompatUtils.singletonList2(title))
                        }
                    }
                    return
                } else {
                    run {
                        // Result.failure wraps the BridgeError, so exceptionOrNull is non-null and
                        // the caller receives error details with the VIEW_NOT_FOUND code and the
                        // MKView not found message.
                        val error =
                            Result.failure<Any?>(
                                BridgeError(
                                    "VIEW_NOT_FOUND",
                                    "MKView not found",
                                    null,
                                ),
                            ).exceptionOrNull()

                        if (error != null) {
                            result.reply(NetUtils.toErrorDetails(error))
                        } else {
                            result.reply(CompatUtils.singletonList2(null))
                        }
                    }
                    return
                }
            }

            1 -> {
                val viewId = (message as List<Any?>)[0] as Long
                // The reply is held in this callback so the answer can be sent once the
                // asynchronous back navigation reports its outcome.
                val callback = ReplyCallback(result, 1)
                val view = (registry.viewRegistry as LinkedHashMap<Long, GotoManager>)[viewId]
                if (view != null) {
                    val goBackCallback = CallbackAdapter(4, callback)
                    val wrapper: MKWebViewWrapper = view.wrapper
                    MDLog.d("MKPlatformView", "${wrapper.hashCode()} tryGoBack")
                    val mkWebView = wrapper.mkWebView
                    // With no WebView attached there is nothing to navigate back in, so the
                    // callback is answered with false at once.
                    if (mkWebView == null) {
                        goBackCallback.invoke(false)
                    } else {
                        // Navigation is launched in the view's own coroutine scope, so its
                        // lifetime follows that scope rather than this handler.
                        view.scope.launch {
                            BackNavigationCoroutine(mkWebView, goBackCallback, null).invokeSuspend(Unit)
                        }
                    }
                    return
                } else {
                    run {
                        val error =
                            Result.failure<Any?>(
                                BridgeError(
                                    "VIEW_NOT_FOUND",
                                    "MKView not found",
                                    null,
                                ),
                            ).exceptionOrNull()

                        if (error != null) {
                            result.reply(NetUtils.toErrorDetails(error))
                        } else {
                            result.reply(CompatUtils.singletonList2(null))
                        }
                    }
                    return
                }
            }

            2 -> {
                val viewId = (message as List<Any?>)[0] as Long
                var wrapped: kotlin.collections.List<Any?>
                try {
                    (registry.viewRegistry as LinkedHashMap<Long, GotoManager>).remove(viewId)
                    wrapped = CompatUtils.singletonList2(null)
                } catch (exception: kotlin.Throwable) {
                    wrapped = NetUtils.toErrorDetails(exception)
                }

                result.reply(wrapped)
                return
            }

            3 -> {
                val viewId = (message as List<Any?>)[0] as Long
                var wrapped: kotlin.collections.List<Any?>
                try {
                    // Visibility is delegated to the registry by view id, and any exception it
                    // throws is sent back as error details.
                    registry.onPageVisible(viewId)
                    wrapped = CompatUtils.singletonList2(null)
                } catch (exception: kotlin.Throwable) {
                    wrapped = NetUtils.toErrorDetails(exception)
                }

                result.reply(wrapped)
                return
            }

            4 -> {
                val viewId = (message as List<Any?>)[0] as Long
                var wrapped: kotlin.collections.List<Any?>
                try {
                    // Mirrors the visible branch above, but calls onPageHidden for the same view
                    // id.
                    registry.onPageHidden(viewId)
                    wrapped = CompatUtils.singletonList2(null)
                } catch (exception: kotlin.Throwable) {
                    wrapped = NetUtils.toErrorDetails(exception)
                }

                result.reply(wrapped)
                return
            }

            5 -> {
                val args = message as List<Any?>
                val viewId = args[0] as Long
                val jsCode = args[1] as String
                // The reply waits in this callback until the WebView hands back the script's
                // result.
                val callback = ReplyCallback(result, 2)
                val view = (registry.viewRegistry as LinkedHashMap<Long, GotoManager>)[viewId]
                if (view != null) {
                    val scriptCallback = CallbackAdapter(3, callback)
                    val wrapper: MKWebViewWrapper = view.wrapper
                    // Without a WebView the script cannot run, so the caller receives null rather
                    // than an error.
                    if (wrapper.mkWebView == null) {
                        scriptCallback.invoke(null)
                    } else {
                        try {
                            val mkWebView: WebView? = wrapper.mkWebView
                            if (mkWebView != null) {
                                // evaluateJavascript runs the code and later hands its result
                                // string to the ValueCallback that is built around scriptCallback.
                                mkWebView.evaluateJavascript(jsCode, ScriptResultCallback(0, scriptCallback) as android.webkit.ValueCallback<String>)
                            }
                        } catch (e: Exception) {
                            // A failure thrown while starting the script is logged and then
                            // answered with null, so the Flutter caller still gets a reply.
                            MDLog.e("MKPlatformView", "JavaScript execution error: " + e.message)
                            scriptCallback.invoke(null)
                        }
                    }
                    return
                } else {
                    run {
                        val error =
                            Result.failure<Any?>(
                                BridgeError(
                                    "VIEW_NOT_FOUND",
                                    "MKView not found",
                                    null,
                                ),
                            ).exceptionOrNull()

                        if (error != null) {
                            result.reply(NetUtils.toErrorDetails(error))
                        } else {
                            result.reply(CompatUtils.singletonList2(null))
                        }
                    }
                    return
                }
            }

            else -> {
                // Arguments are positional: the view id, then the callback id, then a JSON payload
                // that may be null.
                val args = message as List<Any?>
                val viewId = args[0] as Long
                val callbackId = args[1] as String
                val payloadJson = args[2] as String?
                var wrapped: kotlin.collections.List<Any?>
                try {
                    // The payload, null or not, is passed unchanged to the registry, and this
                    // branch replies as soon as that call returns.
                    registry.evaluateScript(viewId, callbackId, payloadJson)
                    wrapped = CompatUtils.singletonList2(null)
                } catch (exception: kotlin.Throwable) {
                    wrapped = NetUtils.toErrorDetails(exception)
                }

                result.reply(wrapped)
                return
            }
        }
    }
}
