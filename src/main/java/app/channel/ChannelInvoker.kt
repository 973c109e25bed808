/*
 * Forwards each Flutter channel message to ChannelClient.dispatch: the first elements of the
 * argument list are two strings and a map, with a type code either fixed by kind or taken from the
 * message. After dispatch returns, it replies with CompatUtils.singletonList2(null); if dispatch
 * throws, it replies with NetUtils.toErrorDetails instead.
 */
package app.channel

import client.ChannelClient
import app.net.NetUtils
import io.flutter.plugin.common.BasicMessageChannel.MessageHandler
import app.util3.CompatUtils
import io.flutter.plugin.common.BasicMessageChannel.Reply

// The kind selects the fixed type code ("MC" or "MV") or, otherwise, takes it from the message.
class ChannelInvoker(val channel: ChannelClient, val kind: Int) : MessageHandler<Any?> {
	companion object {
		private const val KIND_MC = 0
		private const val KIND_MV = 1
	}

	override fun onMessage(message: Any?, result: Reply<Any?>) {
		// The casts and indexing run outside the try, so a malformed message throws before any
		// reply is sent.
		val arg = message as List<Any?>
		when (kind) {
			KIND_MC -> {
				val a0 = arg[0] as String
				val a1 = arg[1] as String
				val a3 = arg[2] as Map<String, Any>
				val res = try {
					channel.dispatch(a0, a1, "MC", a3)
					CompatUtils.singletonList2(null)
				} catch (th: Throwable) {
					NetUtils.toErrorDetails(th)
				}
				result.reply(res)
			}
			KIND_MV -> {
				val a0 = arg[0] as String
				val a1 = arg[1] as String
				val a3 = arg[2] as Map<String, Any>
				val res = try {
					channel.dispatch(a0, a1, "MV", a3)
					CompatUtils.singletonList2(null)
				} catch (th: Throwable) {
					NetUtils.toErrorDetails(th)
				}
				result.reply(res)
			}
			else -> {
				val a0 = arg[0] as String
				val a1 = arg[1] as String
				val a2 = arg[2] as String
				val a3 = arg[3] as Map<String, Any>
				val res = try {
					channel.dispatch(a0, a1, a2, a3)
					CompatUtils.singletonList2(null)
				} catch (th: Throwable) {
					NetUtils.toErrorDetails(th)
				}
				result.reply(res)
			}
		}
	}
}
