package app.bridge

import io.flutter.plugin.common.BasicMessageChannel.Reply
import mk.webview.BridgeError

/**
 * The Dart side's answer to a Flutter API call, handed to [callback] as a kotlin.Result: a list of
 * one entry is the value (kind 3: a Boolean, null read as false), a longer list is the error
 * [code, message, details], anything else means the channel is not answered.
 */
class ChannelReplyHandler(val kind: Int, val callback: (Result<Any?>) -> Unit, val channelName: String) : Reply<Any?> {
    override fun reply(reply: Any?) {
        val result: Result<Any?> = if (reply is List<*>) {
            if (reply.size > 1) {
                Result.failure(BridgeError(reply[0] as String, reply[1] as String?, reply[2]))
            } else {
                val value = reply.getOrNull(0)
                Result.success(if (kind == 3) value == true else value)
            }
        } else {
            Result.failure(BridgeError("channel-error", "Unable to establish connection on channel: '$channelName'.", ""))
        }
        callback(result)
    }
}
