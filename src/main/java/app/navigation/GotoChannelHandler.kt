/*
 * Handles Flutter channel messages that manage the GotoData entries kept in owner.listeners, with
 * the kind given at construction choosing the action. Kind 0 only logs the received entry and
 * replies with an empty success. Kind 1 replies with a copy of all entries, kind 2 removes entries
 * by id, and any other kind appends the received entry. Each reply is a one-element list, or
 * CompatUtils.describeThrowable output when the guarded step throws.
 */
package app.navigation

import android.util.Log
import io.flutter.plugin.common.BasicMessageChannel.Reply
import app.util3.CompatUtils
import io.flutter.plugin.common.BasicMessageChannel.MessageHandler

class GotoChannelHandler(
    private val owner: SdkGotoPlugin,
    private val kind: Int,
) : MessageHandler<Any?> {
    override fun onMessage(message: Any?, result: Reply<Any?>) {
        when (kind) {
            0 -> {
                val params = (message as List<*>)[0] as GotoData
                try {
                    Log.d("SdkGotoPlugin", "executeNativeGoto: $params")
                    result.reply(CompatUtils.singletonList2(null))
                } catch (e: Exception) {
                    Log.e("SdkGotoPlugin", "executeNativeGoto failed", e)

                    // Wrapping e in Result.failure and reading exceptionOrNull gives e back, so
                    // the reply describes the caught exception.
                    val thrown = Result.failure<Unit>(e).exceptionOrNull()
                    if (thrown != null) {
                        result.reply(CompatUtils.describeThrowable(thrown))
                    } else {
                        result.reply(CompatUtils.singletonList2(null))
                    }
                }
            }
            1 -> run list@{
                var ret: List<*>
                try {
                    // The copy is made while the listeners lock is held, so the reply is a
                    // snapshot that later additions or removals do not change.
                    val listCopy = synchronized(owner.listeners) {
                        ArrayList(owner.listeners)
                    }
                    ret = CompatUtils.singletonList2(listCopy)
                } catch (outer: Throwable) {
                    ret = CompatUtils.describeThrowable(outer)
                }
                result.reply(ret)
            }
            2 -> {
                val params = (message as List<*>)[0] as String
                val ret = try {
                    synchronized(owner.listeners) {
                        // Entries whose GotoData id equals params (ActionHandler case 0) go, under
                        // the listeners lock.
                        owner.listeners.removeAll { (it as GotoData).id == params }
                    }
                    CompatUtils.singletonList2(null)
                } catch (e: Throwable) {
                    CompatUtils.describeThrowable(e)
                }
                result.reply(ret)
            }
            else -> {
                // The first item of the message list is the entry to store; kind 2 later removes
                // it by its id.
                val params = (message as List<*>)[0] as GotoData
                val listener: GotoData = params
                val ret = try {
                    owner.listeners.add(listener)
                    CompatUtils.singletonList2(null)
                } catch (e: Throwable) {
                    CompatUtils.describeThrowable(e)
                }
                result.reply(ret)
            }
        }
    }
}
