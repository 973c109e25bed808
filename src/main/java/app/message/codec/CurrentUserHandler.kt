/*
 * Answers Flutter channel messages about push data and the current user, with the kind given at
 * construction choosing the action. Kinds 0 and 1 reply with the cached push text or token in a
 * one-element list. Kind 2 stores a user id and opens that user's MMKV store, and any other kind
 * clears the stored id.
 */
package app.message.codec

import io.flutter.plugin.common.BasicMessageChannel.Reply
import app.util3.CompatUtils
import push.helper.PushHelper
import globalkv.AtTypeRegistry
import io.flutter.plugin.common.BasicMessageChannel.MessageHandler
import com.tencent.mmkv.MMKV

class CurrentUserHandler(
    private val host: AtTypeRegistry,
    private val kind: Int,
) : MessageHandler<Any?> {
    /**
     * Every branch replies, including failures, which CompatUtils.describeThrowable wraps
     * instead of throwing.
     */
    override fun onMessage(message: Any?, result: Reply<Any?>) {
        when (kind) {
            0 -> {
                val ret = try {
                    CompatUtils.singletonList2(PushHelper.cachedText)
                } catch (e: Throwable) {
                    CompatUtils.describeThrowable(e)
                }
                result.reply(ret)
            }
            1 -> {
                val ret = try {
                    CompatUtils.singletonList2(PushHelper.cachedToken)
                } catch (e: Throwable) {
                    CompatUtils.describeThrowable(e)
                }
                result.reply(ret)
            }
            2 -> {
                // The message must be a list whose first item is the user id. This cast runs
                // before the try, so a message of another shape throws instead of being described.
                val uid = (message as List<*>)[0] as String
                val ret = try {
                    PushHelper.kvStore.encode("_app_current_user_", uid)
                    // For uid "42" this opens the store with ID "user_42"; the returned instance
                    // is not kept.
                    MMKV.mmkvWithID("user_$uid")
                    CompatUtils.singletonList2(null)
                } catch (e: Throwable) {
                    CompatUtils.describeThrowable(e)
                }
                result.reply(ret)
            }
            else -> {
                val ret = try {
                    // Removes the key that kind 2 writes.
                    PushHelper.kvStore.removeValueForKey("_app_current_user_")
                    CompatUtils.singletonList2(null)
                } catch (e: Throwable) {
                    CompatUtils.describeThrowable(e)
                }
                result.reply(ret)
            }
        }
    }
}
