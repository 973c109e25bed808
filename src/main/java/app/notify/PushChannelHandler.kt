/*
 * Handles push-related messages arriving on a Flutter BasicMessageChannel, with the branch fixed
 * by the caseId given at construction. The handler treats the message as an argument list, casts
 * the expected positions to their types, and replies through the Reply callback with a one-element
 * list. Case 8 replies with false and every other case with null. A Throwable raised inside a try
 * is turned into CommonUtils.toErrorList instead. The only state is the two constructor values, so
 * one instance can serve any number of messages.
 */
package app.notify

import app.common.CommonUtils
import io.flutter.plugin.common.BasicMessageChannel.Reply
import app.net2.PushService
import io.flutter.plugin.common.BasicMessageChannel.MessageHandler

/**
 * caseId picks the branch on every call and never changes, so a channel needing another behaviour
 * needs its own instance.
 */
class PushChannelHandler(
    val service: PushService,
    val caseId: Int,
) : MessageHandler<Any?> {

    // Each case checks the types of its arguments, then replies with a one-element
    // result list, or with the error list if building the result fails.
    @Suppress("UNCHECKED_CAST")
    override fun onMessage(message: Any?, callback: Reply<Any?>) {

        // The when is an expression, so data is whatever list the chosen branch ends with; any
        // caseId outside 0 to 15, including negatives, falls to else.
        val data = when (caseId) {
            0 -> {
                val args = message as List<Any?>
                // The casts run before the try, so a wrong type, a null message or an empty list
                // throws out of onMessage rather than becoming an error list; for example an empty
                // list fails at args[0] with IndexOutOfBoundsException.
                args[0] as SDKCosmosPushServerType
                try {
                    listOf(null)
                } catch (t: Throwable) {
                    CommonUtils.toErrorList(t)
                }
            }
            // registerNotificationCenter takes no arguments and replies like the others.
            1 -> listOf(null)
            2 -> try {
                listOf(null)
            } catch (t: Throwable) {
                CommonUtils.toErrorList(t)
            }
            3 -> {
                val args = message as List<Any?>
                args[0] as String
                try {
                    listOf(null)
                } catch (t: Throwable) {
                    CommonUtils.toErrorList(t)
                }
            }
            4 -> {
                val args = message as List<Any?>
                // The first argument may be null but must still be present, so a list of length
                // two is needed; [null, "x"] passes both casts.
                args[0] as String?
                args[1] as String
                try {
                    listOf(null)
                } catch (t: Throwable) {
                    CommonUtils.toErrorList(t)
                }
            }
            5 -> {
                val args = message as List<Any?>
                args[0] as String
                try {
                    listOf(null)
                } catch (t: Throwable) {
                    CommonUtils.toErrorList(t)
                }
            }
            6 -> {
                val args = message as List<Any?>
                args[0] as String?
                args[1] as String
                try {
                    listOf(null)
                } catch (t: Throwable) {
                    CommonUtils.toErrorList(t)
                }
            }
            7 -> {
                val args = message as List<Any?>
                args[0] as String
                try {
                    listOf(null)
                } catch (t: Throwable) {
                    CommonUtils.toErrorList(t)
                }
            }
            8 -> try {
                // This is the one case replying with a value other than null: the caller receives
                // [false].
                listOf(false)
            } catch (t: Throwable) {
                CommonUtils.toErrorList(t)
            }
            9 -> {
                val args = message as List<Any?>
                // A list holding just null is accepted here, as String? allows it.
                args[0] as String?
                try {
                    listOf(null)
                } catch (t: Throwable) {
                    CommonUtils.toErrorList(t)
                }
            }
            10 -> try {
                listOf(null)
            } catch (t: Throwable) {
                CommonUtils.toErrorList(t)
            }
            11 -> {
                val args = message as List<Any?>
                args[0] as String
                try {
                    listOf(null)
                } catch (t: Throwable) {
                    CommonUtils.toErrorList(t)
                }
            }
            12 -> {
                val args = message as List<Any?>
                args[0] as String
                try {
                    listOf(null)
                } catch (t: Throwable) {
                    CommonUtils.toErrorList(t)
                }
            }
            13 -> {
                val args = message as List<Any?>
                args[0] as String
                // Both positions must be non-null strings; a list with extra elements still
                // passes, since only indexes 0 and 1 are read.
                args[1] as String
                try {
                    listOf(null)
                } catch (t: Throwable) {
                    CommonUtils.toErrorList(t)
                }
            }
            14 -> {
                val args = message as List<Any?>
                args[0] as String
                args[1] as String
                try {
                    listOf(null)
                } catch (t: Throwable) {
                    CommonUtils.toErrorList(t)
                }
            }
            15 -> {
                val args = message as List<Any?>
                // Unlike the others this case requires a Boolean, so a string such as "true" fails
                // the cast.
                args[0] as Boolean
                try {
                    listOf(null)
                } catch (t: Throwable) {
                    CommonUtils.toErrorList(t)
                }
            }
            else -> {
                // The else branch expects one String, as cases 3, 5, 7, 11 and 12 do.
                val args = message as List<Any?>
                args[0] as String
                try {
                    listOf(null)
                } catch (t: Throwable) {
                    CommonUtils.toErrorList(t)
                }
            }
        }

        // Every case reaches this line once, so each message gets exactly one reply.
        callback.reply(data)
    }
}
