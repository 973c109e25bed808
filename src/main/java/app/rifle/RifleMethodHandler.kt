/*
 * Forwards one kind of platform-channel call, fixed per instance by caseIndex, to Rifle, its page
 * manager or the RadarHub service. Each branch first casts the message to a positional argument
 * list. It then runs the call through invoke, which always sends exactly one reply. The casts sit
 * outside invoke, so a non-list message or a wrongly typed element throws out of onMessage and no
 * reply is sent.
 */
@file:Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")

package app.rifle

import io.flutter.plugin.common.BasicMessageChannel.MessageHandler
import app.bridge5.MomoAdapter as LogAdapter
import app.radar2.RadarHub
import io.flutter.plugin.common.BasicMessageChannel.Reply
import com.mm.rifle.Global
import com.mm.rifle.PageManager
import com.mm.rifle.Rifle

/**
 * Message handler that forwards Rifle setup, user and page calls, or calls on
 * [service], and replies with a wrapped result.
 */
class RifleMethodHandler(val service: RadarHub, val caseIndex: Int) : MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: Reply<Any?>) {
        // Values 0 to 3 pick setup, user key values, user id and page record; every other value
        // falls through to the stack-trace report.
        when (caseIndex) {
            0 -> {
                val args = message as List<Any?>
                val debuggable = args[0] as Boolean
                invoke(reply) {
                    Global.debuggable = debuggable
                    Rifle.setLogger(LogAdapter(13))
                }
            }

            1 -> {
                val args = message as List<Any?>
                val data = args[0] as Map<String, String>
                invoke(reply) {
                    service.putUserKeyValues(data)
                }
            }

            2 -> {
                val args = message as List<Any?>
                val userId = args[0] as String
                invoke(reply) {
                    Rifle.setUserId(userId)
                }
            }

            3 -> {
                val args = message as List<Any?>
                val page = args[0] as String
                val extraInfo = args[1] as String?
                invoke(reply) {
                    // For example, page "Home" with extraInfo null records "Home (extraInfo=)",
                    // and with extraInfo "x" it records "Home (extraInfo=x)".
                    PageManager.getInstance().appendPageRecord("$page (extraInfo=${extraInfo ?: ""})")
                }
            }

            else -> {
                val args = message as List<Any?>
                val name = args[0] as String
                val reason = args[1] as String
                // Arguments 2 and 3 are read but not passed on.
                val skippedText = args[2] as String?
                val skippedFlag = args[3] as Boolean
                // The message must carry at least seven elements, and element 3 must be a non-null
                // Boolean; otherwise the read fails before invoke runs.
                val details = args[4] as String?
                val entries = args[5] as List<Any?>?
                val extra = args[6] as String?
                invoke(reply) {
                    service.reportStackTrace(name, reason, details, entries, extra)
                }
            }
        }
    }

    /** Runs [action] and replies with `[null]` on success or the wrapped error on failure. */
    private fun invoke(reply: Reply<Any?>, action: () -> Unit) {
        val data: List<Any?> = try {
            action()
            // On success the reply is the one-element list holding null.
            listOf(null)
        } catch (t: Throwable) {
            // Catching Throwable rather than Exception means errors thrown by the action also
            // become an error-details reply instead of propagating.
            app.net.NetUtils.toErrorDetails(t)
        }
        reply.reply(data)
    }
}
