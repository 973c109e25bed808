/*
 * Answers host-API messages from Flutter by running one of four operations, chosen by the
 * caseIndex fixed at construction. The operations return the app user agent, return the cached
 * WebView user agent, install a channel handler for a scheme, or replace the pending callback
 * list. Each branch replies with a one-element list on success. A Throwable caught inside its try
 * is turned into error details by NetUtils.toErrorDetails and sent as the reply instead.
 */
package mk.webview

import io.flutter.plugin.common.BasicMessageChannel.MessageHandler
import app.download.AppContext2
import app.info.UserAgentHelper
import io.flutter.plugin.common.BasicMessageChannel.Reply
import app.net.NetUtils
import app.util3.CompatUtils
import app.bridge.ChannelHandler

/**
 * caseIndex 0, 1 and 2 pick fixed operations; every other value, negative or above 2, falls to the
 * callback-list branch.
 */
class PluginMessageHandler(val registry: MKHostApiImpl, val caseIndex: Int) : MessageHandler<Any?> {
    override fun onMessage(message: Any?, result: Reply<Any?>) {
        when (caseIndex) {
            0 -> {
                var wrapped: kotlin.collections.List<Any?>
                try {
                    val userAgent = AppContext2.getMkUa()
                    wrapped = CompatUtils.singletonList2(userAgent)
                } catch (exception: kotlin.Throwable) {
                    wrapped = NetUtils.toErrorDetails(exception)
                }

                result.reply(wrapped)
            }

            1 -> {
                var wrapped: kotlin.collections.List<Any?>
                try {
                    // The WebView user agent is looked up once and cached
                    if ((registry.viewRegistry as String?).isNullOrEmpty()) {
                        // A null lookup is stored as an empty string, which the check above treats
                        // as not yet cached, so the next message tries the lookup again.
                        registry.viewRegistry = UserAgentHelper.getWebViewUserAgent() ?: ""
                    }
                    wrapped = CompatUtils.singletonList2(registry.viewRegistry as String?)
                } catch (exception: kotlin.Throwable) {
                    wrapped = NetUtils.toErrorDetails(exception)
                }

                result.reply(wrapped)
            }

            2 -> {
                val schemeArg = message as List<Any?>
                val scheme = schemeArg[0] as String
                var wrapped: kotlin.collections.List<Any?>
                try {
                    // An empty scheme leaves the current channel handler in place, yet the caller
                    // still gets a success reply.
                    if (!scheme.isNullOrEmpty()) {
                        AppContext2.channelHandler = ChannelHandler(scheme)
                    }
                    wrapped = CompatUtils.singletonList2(null)
                } catch (exception: kotlin.Throwable) {
                    wrapped = NetUtils.toErrorDetails(exception)
                }

                result.reply(wrapped)
            }

            else -> {
                val messageArg = message as List<Any?>
                val callbacks = messageArg[0] as List<String>
                var wrapped: kotlin.collections.List<Any?>
                try {
                    val callbackList = PendingCallbacks.callbacks
                    // Clearing before adding replaces the list rather than appending to it, so a
                    // repeated message doesn't duplicate entries, and an empty incoming list
                    // leaves no pending callbacks.
                    callbackList.clear()
                    callbackList.addAll(callbacks)
                    wrapped = CompatUtils.singletonList2(null)
                } catch (exception: kotlin.Throwable) {
                    wrapped = NetUtils.toErrorDetails(exception)
                }

                result.reply(wrapped)
            }
        }
    }
}
