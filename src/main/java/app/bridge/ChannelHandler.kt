/*
 * Turns the raw reply of a Flutter message channel into a Kotlin Result and hands it to an
 * optional callback. The reply method first branches on the API index fixed at construction, which
 * picks the error class. It then branches on the reply's shape: a value that is not a List becomes
 * a "channel-error" failure, and a List of more than one element becomes a failure built from its
 * first three elements. Every other reply ends as a success. Only index 9 reads a return value
 * from a one-element list, and every other index reports success with null; all outcomes pass
 * through done, so a handler without a callback drops them.
 */
package app.bridge

import app.boot.BootError
import io.flutter.plugin.common.BasicMessageChannel.Reply
import app.notify.NotifyError
import app.plugin.PluginError

/**
 * Reply handler for message channels. [apiIndex] selects the API whose error
 * type a failed reply (a list with more than one element) is reported with.
 */
internal class ChannelHandler : Reply<Any?> {
    /**
     * Chooses the error class in reply: 0 and 1 use ChannelError, 2 to 5 PluginError, 7 to 9
     * BootError, and everything else NotifyError. It is set once by a constructor and never
     * changed.
     */
    private val apiIndex: Int
    /**
     * Used only inside the "channel-error" message text; for channelName "demo" that text is
     * "Unable to establish connection on channel: 'demo'.".
     */
    val channelName: String
    /**
     * Receives a Result<Any?> typed as Any?, so the callback has to cast it back to read the
     * outcome; whatever the callback returns is ignored.
     */
    private var callback: ((Any?) -> Any?)? = null

    /**
     * Leaves callback null, so replies to these handlers are classified but nobody is notified of
     * the outcome.
     */
    internal constructor(channelName: String) {
        // The one-argument constructor fixes the index at 6, which no branch names, so these
        // handlers report through the final else branch with NotifyError. SDKMKGlobalApi.setUserAgent
        // keeps its user agent in one (AppContext2.getMkUa reads it back).
        apiIndex = 6
        this.channelName = channelName
    }

    /**
     * The callback gets the outcome of each reply: Result.success, or Result.failure with the error.
     */
    internal constructor(apiIndex: Int, channelName: String, config: ((Any?) -> Any?)?) {
        // A null config here behaves like the one-argument constructor apart from the chosen
        // index.
        this.apiIndex = apiIndex
        this.channelName = channelName
        this.callback = config
    }

    /**
     * Error replies are read as a list holding code at 0, message at 1 and details at 2. Each
     * branch returns right after calling done, so the trailing success below runs only when no
     * branch has already reported.
     */
    override fun reply(message: Any?) {
        when (apiIndex) {
            // For indices 0 and 1, listOf("E1", "bad input", null) yields a failure with
            // ChannelError("E1", "bad input", null). A null reply is not a List, so it goes to the
            // else branch and becomes "channel-error".
            0 -> if (message is List<*>) {
                val list = message
                if (list.size > 1) {
                    val code: String = list[0] as String
                    val msg: String = list[1] as String
                    // Only details is cast to a nullable String; code and msg are cast to non-null
                    // String.
                    val details: String? = list[2] as String?
                    return done(Result.failure<Any?>(ChannelError(code, msg, details)))
                }
            } else {
                val error = "Unable to establish connection on channel: '" + channelName + "'."
                // A reply that is not a List counts as a lost connection; details is the empty
                // string rather than null.
                return done(Result.failure<Any?>(ChannelError("channel-error", error, "")))
            }
            1 -> if (message is List<*>) {
                val list = message
                if (list.size > 1) {
                    val code: String = list[0] as String
                    val msg: String = list[1] as String
                    val details: String? = list[2] as String?
                    return done(Result.failure<Any?>(ChannelError(code, msg, details)))
                }
            } else {
                val error = "Unable to establish connection on channel: '" + channelName + "'."
                return done(Result.failure<Any?>(ChannelError("channel-error", error, "")))
            }
            // Indices 2 to 5 use PluginError, also for the connection error.
            2 -> if (message is List<*>) {
                val list = message
                if (list.size > 1) {
                    val code: String = list[0] as String
                    val msg: String = list[1] as String
                    val details: String? = list[2] as String?
                    return done(Result.failure<Any?>(PluginError(code, msg, details)))
                }
            } else {
                // The same shape test as index 0, except that the failure is a PluginError both
                // for the remote error and for the connection error.
                return done(Result.failure<Any?>(PluginError("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", "")))
            }
            3 -> if (message is List<*>) {
                val list = message
                if (list.size > 1) {
                    val code: String = list[0] as String
                    val msg: String = list[1] as String
                    val details: String? = list[2] as String?
                    return done(Result.failure<Any?>(PluginError(code, msg, details)))
                }
            } else {
                return done(Result.failure<Any?>(PluginError("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", "")))
            }
            4 -> if (message is List<*>) {
                val list = message
                if (list.size > 1) {
                    val code: String = list[0] as String
                    val msg: String = list[1] as String
                    val details: String? = list[2] as String?
                    return done(Result.failure<Any?>(PluginError(code, msg, details)))
                }
            } else {
                return done(Result.failure<Any?>(PluginError("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", "")))
            }
            5 -> if (message is List<*>) {
                val list = message
                if (list.size > 1) {
                    val code: String = list[0] as String
                    val msg: String = list[1] as String
                    val details: String? = list[2] as String?
                    return done(Result.failure<Any?>(PluginError(code, msg, details)))
                }
            } else {
                return done(Result.failure<Any?>(PluginError("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", "")))
            }
            // Indices 7 to 9 use BootError, also for the connection error.
            7 -> if (message is List<*>) {
                val list = message
                if (list.size > 1) {
                    val code: String = list[0] as String
                    val msg: String = list[1] as String
                    val details: String? = list[2] as String?
                    return done(Result.failure<Any?>(BootError(code, msg, details)))
                }
            } else {
                // The same pattern with BootError; indices 7 and 8 still treat a one-element list
                // as a success carrying null.
                return done(Result.failure<Any?>(BootError("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", "")))
            }
            8 -> if (message is List<*>) {
                val list = message
                if (list.size > 1) {
                    val code: String = list[0] as String
                    val msg: String = list[1] as String
                    val details: String? = list[2] as String?
                    return done(Result.failure<Any?>(BootError(code, msg, details)))
                }
            } else {
                return done(Result.failure<Any?>(BootError("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", "")))
            }
            // Index 9 is the only branch that uses a one-element reply as a return value instead
            // of discarding it.
            9 -> if (message is List<*>) {
                val list = message
                if (list.size > 1) {
                    val code: String = list[0] as String
                    val msg: String = list[1] as String
                    val details: String? = list[2] as String?
                    return done(Result.failure<Any?>(BootError(code, msg, details)))
                } else if (list[0] == null) {
                    return done(Result.failure<Any?>(BootError(
                        "null-error", "Flutter api returned null value for non-null return value.", "")))
                } else {
                    // The single element is cast to Boolean, so listOf(false) gives
                    // Result.success(false).
                    val output = list[0] as Boolean
                    return done(Result.success<Any?>(output))
                }
            } else {
                return done(Result.failure<Any?>(BootError("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", "")))
            }
            // Indices 10 to 13 behave the same as the final else branch, using NotifyError.
            10 -> if (message is List<*>) {
                val list = message
                if (list.size > 1) {
                    val code: String = list[0] as String
                    val msg: String = list[1] as String
                    val details: String? = list[2] as String?
                    return done(Result.failure<Any?>(NotifyError(code, msg, details)))
                }
            } else {
                // Indices 10 to 13 duplicate the else branch, so moving a number between them and
                // the default changes nothing.
                return done(Result.failure<Any?>(NotifyError("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", "")))
            }
            11 -> if (message is List<*>) {
                val list = message
                if (list.size > 1) {
                    val code: String = list[0] as String
                    val msg: String = list[1] as String
                    val details: String? = list[2] as String?
                    return done(Result.failure<Any?>(NotifyError(code, msg, details)))
                }
            } else {
                return done(Result.failure<Any?>(NotifyError("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", "")))
            }
            12 -> if (message is List<*>) {
                val list = message
                if (list.size > 1) {
                    val code: String = list[0] as String
                    val msg: String = list[1] as String
                    val details: String? = list[2] as String?
                    return done(Result.failure<Any?>(NotifyError(code, msg, details)))
                }
            } else {
                return done(Result.failure<Any?>(NotifyError("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", "")))
            }
            13 -> if (message is List<*>) {
                val list = message
                if (list.size > 1) {
                    val code: String = list[0] as String
                    val msg: String = list[1] as String
                    val details: String? = list[2] as String?
                    return done(Result.failure<Any?>(NotifyError(code, msg, details)))
                }
            } else {
                return done(Result.failure<Any?>(NotifyError("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", "")))
            }
            else -> if (message is List<*>) {
                val list = message
                if (list.size > 1) {
                    val code: String = list[0] as String
                    val msg: String = list[1] as String
                    val details: String? = list[2] as String?
                    return done(Result.failure<Any?>(NotifyError(code, msg, details)))
                }
            } else {
                return done(Result.failure<Any?>(NotifyError("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", "")))
            }
        }
        // Reached when a List reply has at most one element and the index is not 9. For example,
        // listOf("ok") at index 2 gives Result.success(null), so the element's value is dropped.
        done(Result.success<Any?>(null))
    }

    /**
     * This is the single exit for results; when callback is null it does nothing, and no outcome
     * is stored for later.
     */
    private fun done(result: Result<Any?>) {
        callback?.invoke(result)
    }
}
