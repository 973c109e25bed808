/*
 * Routes each Flutter channel message to one call on api.client, choosing the call by the caseId
 * fixed at construction. Each case casts the message to a list and reads its arguments by
 * position, so a null message, a non-list or a wrongly typed element throws from onMessage before
 * the client is reached. Cases 0–3, 6, 12, 13 and else pass a ClientCallback around a
 * ReplyCallback, so the reply is sent later through that callback. Cases 4, 5 and 7–11 call the
 * client at once and reply themselves with either CompatUtils.singletonList2(null) or the
 * StringDecoder.wrapError result.
 */
package app.pellelix

import app.photon.im.PelleLixUtils
import app.bridge.ReplyCallback
import app.executor.StringDecoder
import io.flutter.plugin.common.BasicMessageChannel.MessageHandler
import app.layout.ClientCallback
import io.flutter.plugin.common.BasicMessageChannel.Reply
import app.photon.im.ScopedClientHolder
import app.util3.CompatUtils

class PelleLixApiHandler(val api: ScopedClientHolder, val caseId: Int) : MessageHandler<Any?> {

    override fun onMessage(message: Any?, reply: Reply<Any?>) {
        when (caseId) {
            0 -> {
                val args = message as List<Any?>
                val chatType = args[0] as ChatTypeEnum
                val chatId = args[1] as String
                val messageId = args[2] as String
                val to = args[3] as String
                val type = args[4] as Long
                // The client receives chatType.code rather than the enum value itself.
                api.client.recallMessage(chatType.code, chatId, messageId, to, type, ClientCallback(5, api, ReplyCallback(reply, 12)))
            }
            1 -> {
                val args = message as List<Any?>
                val idList = args[0] as List<String>
                val from = args[1] as String
                val to = args[2] as String
                // The list order (idList, from, to) differs from the client's parameter order
                // (from, to, idList).
                api.client.sendReadMessage(from, to, idList, ClientCallback(5, api, ReplyCallback(reply, 13)))
            }
            2 -> {
                val args = message as List<Any?>
                val chatType = args[0] as ChatTypeEnum
                val chatId = args[1] as String
                val idList = args[2] as List<String>
                api.client.sendDeleteMessage(chatType.code, chatId, idList, ClientCallback(5, api, ReplyCallback(reply, 6)))
            }
            3 -> {
                val args = message as List<Any?>
                val channel = args[0] as String
                val to = args[1] as String
                val custom = args[2] as CustomMessageBody
                val requestReceipt = args[3] as Boolean
                val yMTimeOut = args[4] as Boolean
                // The Double is truncated toward zero with no scaling, so 2.7 becomes 2, unlike
                // case 12.
                val timeout = (args[5] as Double).toLong()
                api.client.sendChannelMessage(channel, to, requestReceipt, yMTimeOut, timeout, PelleLixUtils.toPhotonCustomBody(custom), ClientCallback(5, api, ReplyCallback(reply, 8)))
            }
            4 -> {
                // Long.toInt keeps only the low 32 bits, so for example 4294967297 becomes 1
                // before it reaches sendCurrentBadge.
                val badge = (message as List<Any?>)[0] as Long
                // Only the client call is inside the try; a bad cast above still throws out of
                // onMessage. Any Throwable from the client is caught and becomes the error reply.
                val wrapped = try {
                    api.client.sendCurrentBadge(badge.toInt())
                    CompatUtils.singletonList2(null)
                } catch (exception: Throwable) {
                    StringDecoder.wrapError(exception)
                }
                reply.reply(wrapped)
            }
            5 -> {
                val interval = (message as List<Any?>)[0] as Long
                val wrapped = try {
                    api.client.setCustomPingInterval(interval.toInt())
                    CompatUtils.singletonList2(null)
                } catch (exception: Throwable) {
                    StringDecoder.wrapError(exception)
                }
                reply.reply(wrapped)
            }
            6 -> {
                // A null list element stays null through the let, so sendMessage is called with
                // null rather than a converted message.
                val output = (message as List<Any?>)[0] as PelleLixMessage?
                api.client.sendMessage(output?.let { PelleLixUtils.toPhotonMessage(it) }, ClientCallback(5, api, ReplyCallback(reply, 9)))
            }
            7 -> {
                val timeOut = (message as List<Any?>)[0] as Long
                val wrapped = try {
                    api.client.setCustomPongTimeOut(timeOut.toInt())
                    CompatUtils.singletonList2(null)
                } catch (exception: Throwable) {
                    StringDecoder.wrapError(exception)
                }
                reply.reply(wrapped)
            }
            8 -> {
                val retryNum = (message as List<Any?>)[0] as Long
                val wrapped = try {
                    api.client.setCustomPongTimeoutRetryNum(retryNum.toInt())
                    CompatUtils.singletonList2(null)
                } catch (exception: Throwable) {
                    StringDecoder.wrapError(exception)
                }
                reply.reply(wrapped)
            }
            9 -> {
                val autoConsume = (message as List<Any?>)[0] as Boolean
                val wrapped = try {
                    api.client.setAutoConsumePacket(autoConsume)
                    CompatUtils.singletonList2(null)
                } catch (exception: Throwable) {
                    StringDecoder.wrapError(exception)
                }
                reply.reply(wrapped)
            }
            10 -> {
                // The generic cast is unchecked, so wrong key or value types inside the map
                // surface only when consumePacket reads them.
                val packets = (message as List<Any?>)[0] as Map<String, Long>
                val wrapped = try {
                    api.client.consumePacket(packets)
                    CompatUtils.singletonList2(null)
                } catch (exception: Throwable) {
                    StringDecoder.wrapError(exception)
                }
                reply.reply(wrapped)
            }
            11 -> {
                val args = message as List<Any?>
                val key = args[0] as String
                val value = args[1] as Long
                val wrapped = try {
                    // This form consumes a single key and count, while case 10 passes a whole map.
                    api.client.consumePacket(key, value)
                    CompatUtils.singletonList2(null)
                } catch (exception: Throwable) {
                    StringDecoder.wrapError(exception)
                }
                reply.reply(wrapped)
            }
            // The timeout is multiplied by 1000 before it is truncated to whole milliseconds. For
            // example, 2.7 becomes 2700.
            12 -> {
                val message1 = message as List<Any?>
                val input = message1[0] as PelleLixMessage?
                val timeout = ((message1[1] as Double) * 1000).toLong()
                api.client.sendMessage(input?.let { PelleLixUtils.toPhotonMessage(it) }, timeout, ClientCallback(5, api, ReplyCallback(reply, 10)))
            }
            13 -> {
                val args = message as List<Any?>
                val roomId = args[0] as String
                // As in case 3, the Double timeout is truncated without the ×1000 scaling used in
                // case 12.
                val timeout = (args[1] as Double).toLong()
                api.client.sendJoinRoom(roomId, timeout, ClientCallback(5, api, ReplyCallback(reply, 11)))
            }
            else -> {
                // caseId 14 and any other value not matched above take this sendQuitRoom path.
                val args = message as List<Any?>
                val roomId = args[0] as String
                val timeout = (args[1] as Double).toLong()
                api.client.sendQuitRoom(roomId, timeout, ClientCallback(5, api, ReplyCallback(reply, 7)))
            }
        }
    }
}
