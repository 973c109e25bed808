/*
 * Routes one Flutter channel message to push-notification settings, Android permission handling or
 * the PhotonPushManager singleton, depending on the fixed kind of this handler. Each branch reads
 * its arguments from a positional list and does its work inside a try block. It replies with a
 * one-element list, usually holding null, or with toErrorList of whatever was thrown. Kind 2 is
 * the only branch that can finish without replying: it parks its reply in the plugin's
 * pendingCallback while the system permission dialog is open. All branches that use plugin state
 * cast context to PushPlugin.
 */
package app.notify

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import app.bridge.ReplyCallback
import io.flutter.plugin.common.BasicMessageChannel
import com.galravan.photon.push.PhotonPushManager
import com.galravan.photon.push.log.LogUtil
import app.common.CommonUtils.toErrorList
import app.platform.SupportUtils.toMoNotify
import com.galravan.photon.push.util.NetworkMonitor

/**
 * kind is fixed when the handler is built, so each instance only ever runs one branch; any kind
 * outside 0 to 15 falls to the final branch and switches SDK logging.
 */
class PushHandler(
    val context: PushContext,
    val kind: Int,
) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, callback: BasicMessageChannel.Reply<Any?>) {
        when (kind) {
            0 -> {
                // These casts sit outside the try block, so a message of the wrong shape throws
                // out of onMessage and no reply is sent; only the outer List is checked at
                // runtime, not its element type.
                val args = message as List<*>
                val types = args[0] as List<SDKPushType>
                val data = try {
                    val plugin = context as PushPlugin
                    // Clearing before adding replaces the whole stored set of types, so an empty
                    // list from Dart leaves no push types at all.
                    plugin.pushTypes.clear()
                    plugin.pushTypes.addAll(types)
                    listOf(null)
                } catch (t: Throwable) {
                    toErrorList(t)
                }
                callback.reply(data)
            }

            1 -> {
                val args = message as List<*>
                val id = args[0] as String
                val name = args[1] as String
                val desc = args[2] as String
                // Both numbers must arrive as Long; any other boxed type fails this cast before
                // the try block, and no reply is sent.
                val importance = args[3] as Long
                val vibration = args[4] as Long
                val data = try {
                    (context as PushPlugin).ensureChannel(
                        id,
                        name,
                        desc,
                        importance,
                        vibration
                    )
                    listOf(null)
                } catch (e: Throwable) {
                    toErrorList(e)
                }
                callback.reply(data)
            }

            2 -> {
                // The wrapper is built first so the same object can be stored in pendingCallback
                // if the permission dialog has to be shown.
                val reply = ReplyCallback(callback, 21)
                val plugin = context as PushPlugin
                // Only one permission request may be open at a time: while a reply is parked, a
                // second call is answered at once with a SecurityException error list.
                if (plugin.pendingCallback != null) {
                    val err0 = lang.ResultUtils.exceptionOrNull(
                        Result.failure<Any?>(
                            SecurityException("Request already in progress")
                        )
                    )
                    if (err0 != null) {
                        callback.reply(
                            toErrorList(err0)
                        )
                    } else {
                        callback.reply(listOf(null))
                    }
                    return
                }
                val sdk = plugin.sdk
                // The Activity comes from the plugin's stored activity binding; a null sdk means
                // no Activity is attached, and the request is rejected, because requestPermissions
                // needs one.
                val activity = if (sdk != null) (sdk as io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding).activity as Activity? else null
                if (activity == null) {
                    val err0 = lang.ResultUtils.exceptionOrNull(
                        Result.failure<Any?>(
                            SecurityException("Activity not attached")
                        )
                    )
                    if (err0 != null) {
                        callback.reply(
                            toErrorList(err0)
                        )
                    } else {
                        callback.reply(listOf(null))
                    }
                    return
                }
                // POST_NOTIFICATIONS is a runtime permission only from API 33 on, so the check and
                // dialog apply only there.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (androidx.core.content.ContextCompat.checkSelfPermission(
                            plugin.context,
                            Manifest.permission.POST_NOTIFICATIONS
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        // The reply is stored before the dialog opens; request code 100 tags this
                        // request, and the Dart caller waits until something answers through
                        // pendingCallback.
                        plugin.pendingCallback = reply
                        androidx.core.app.ActivityCompat.requestPermissions(
                            activity, arrayOf(
                                Manifest.permission.POST_NOTIFICATIONS
                            ), 100
                        )
                        // No reply is sent on this path; the call stays open until pendingCallback
                        // is used.
                        return
                    }
                    val granted = true
                    val err = lang.ResultUtils.exceptionOrNull(granted)
                    if (err != null) {
                        callback.reply(
                            toErrorList(err)
                        )
                        return
                    }
                    callback.reply(listOf(granted))
                    return
                }
                // Below API 33 there is no runtime notification permission, so the branch answers
                // with true without asking.
                val granted = true
                val err = lang.ResultUtils.exceptionOrNull(granted)
                if (err != null) {
                    callback.reply(
                        toErrorList(err)
                    )
                    return
                }
                callback.reply(listOf(granted))
            }

            3 -> {
                val args = message as List<*>
                val pushAppId = args[0] as String
                val pushAppKey = args[1] as String
                val data = try {
                    val plugin = context as PushPlugin
                    // The push SDK watches the network from its init on.
                    NetworkMonitor.init(plugin.context)
                    // plugin.context is cast to Application inside the try block, so a
                    // non-Application context becomes an error reply; each call passes a new
                    // PushReceiver bound to this plugin.
                    PhotonPushManager.getInstance().init(
                        plugin.context as Application,
                        pushAppId,
                        pushAppKey,
                        PushReceiver(plugin)
                    )
                    listOf(null)
                } catch (e: Throwable) {
                    toErrorList(e)
                }
                callback.reply(data)
            }

            4 -> {
                val data = try {
                    // Registration uses whatever app id and key the manager was given in kind 3.
                    PhotonPushManager.getInstance().register()
                    listOf(null)
                } catch (e: Throwable) {
                    toErrorList(e)
                }
                callback.reply(data)
            }

            5 -> {
                val args = message as List<*>
                val pushId = args[0] as String
                val data = try {
                    // pushId is given to the SDK as the alias to register with.
                    PhotonPushManager.getInstance().registerWithAlias(pushId)
                    listOf(null)
                } catch (e: Throwable) {
                    toErrorList(e)
                }
                callback.reply(data)
            }

            6 -> {
                val data = try {
                    // A failure in the SDK call becomes an error reply rather than an exception
                    // out of the handler.
                    PhotonPushManager.getInstance().unRegister()
                    listOf(null)
                } catch (e: Throwable) {
                    toErrorList(e)
                }
                callback.reply(data)
            }

            7 -> {
                val args = message as List<*>
                val pushId = args[0] as String
                val data = try {
                    PhotonPushManager.getInstance().setAlias(pushId)
                    listOf(null)
                } catch (e: Throwable) {
                    toErrorList(e)
                }
                callback.reply(data)
            }

            8 -> {
                val data = try {
                    // This branch calls nothing and always answers with true.
                    listOf(true)
                } catch (e: Throwable) {
                    toErrorList(e)
                }
                callback.reply(data)
            }

            9 -> {
                val args = message as List<*>
                val pushId = args[0] as String
                val data = try {
                    // The argument is read as a String and passed to unAlias unchanged.
                    PhotonPushManager.getInstance().unAlias(pushId)
                    listOf(null)
                } catch (e: Throwable) {
                    toErrorList(e)
                }
                callback.reply(data)
            }

            10 -> {
                val args = message as List<*>
                val tag = args[0] as String
                val data = try {
                    PhotonPushManager.getInstance().setTag(tag)
                    listOf(null)
                } catch (e: Throwable) {
                    toErrorList(e)
                }
                callback.reply(data)
            }

            11 -> {
                val args = message as List<*>
                val tag = args[0] as String
                val data = try {
                    PhotonPushManager.getInstance().removeTag(tag)
                    listOf(null)
                } catch (e: Throwable) {
                    toErrorList(e)
                }
                callback.reply(data)
            }

            12 -> {
                val args = message as List<*>
                val tag = args[0] as String
                val mappingId = args[1] as String
                val data = try {
                    // The tag and mappingId are passed in the order they arrive: index 0 is the
                    // tag, index 1 the mapping id.
                    PhotonPushManager.getInstance().setTagToAlias(tag, mappingId)
                    listOf(null)
                } catch (e: Throwable) {
                    toErrorList(e)
                }
                callback.reply(data)
            }

            13 -> {
                val args = message as List<*>
                val tag = args[0] as String
                val mappingId = args[1] as String
                val data = try {
                    PhotonPushManager.getInstance().removeTagToAlias(tag, mappingId)
                    listOf(null)
                } catch (e: Throwable) {
                    toErrorList(e)
                }
                callback.reply(data)
            }

            14 -> {
                val args = message as List<*>
                // The Dart-side notification is turned into the SDK's type by toMoNotify inside
                // the try block, so a failed conversion is also returned as an error list.
                val msg = args[0] as SdkMoNotify
                val needFeedback = args[1] as Boolean
                val data = try {
                    PhotonPushManager.getInstance()
                        .onPushShow(toMoNotify(msg), needFeedback)
                    listOf(null)
                } catch (e: Throwable) {
                    toErrorList(e)
                }
                callback.reply(data)
            }

            15 -> {
                val args = message as List<*>
                val msg = args[0] as SdkMoNotify
                val data = try {
                    // Same conversion as kind 14, but there is no feedback flag.
                    PhotonPushManager.getInstance().onPushClick(toMoNotify(msg))
                    listOf(null)
                } catch (e: Throwable) {
                    toErrorList(e)
                }
                callback.reply(data)
            }

            else -> {
                // Reached for every kind not matched above; a non-Boolean argument fails the cast
                // before the try block.
                val args = message as List<*>
                val needLog = args[0] as Boolean
                val data = try {
                    LogUtil.setLogOpen(needLog)
                    listOf(null)
                } catch (e: Throwable) {
                    toErrorList(e)
                }
                callback.reply(data)
            }
        }
    }
}
