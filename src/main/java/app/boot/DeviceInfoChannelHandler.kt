/*
 * Serves Flutter channel calls for the MDevice SDK, choosing the branch from a fixed method index
 * and using holder.primary as the Context. Index 0 initializes MDevice and hands the reply to a
 * CtccAuthManager callback instead of answering directly. Index 1 collects device data under a
 * scene name derived from the source enum. Higher indexes return identifiers cached on the holder
 * or on SharedState, fetching each one only once. The class is also a ReportCallback: index 1
 * passes MDevice.collect a new instance built with index 4, and its logData writes to logcat.
 */
package app.boot

import android.content.Context
import android.util.Log
import app.auth.CtccAuthManager
import app.bridge.ReplyCallback
import app.env.ReportCallback
import errors.ErrorCodeException
import io.flutter.plugin.common.BasicMessageChannel.MessageHandler
import io.flutter.plugin.common.BasicMessageChannel.Reply
import app.platform.SupportUtils
import app.service.SharedState
import lang.ResultUtils
import app.util3.CompatUtils
import com.talvetra.hdata.android.MDevice
import com.garvolia.outbase.MainApplication
import com.garvolia.outbase.platform.SDKMMSecuritySource

class DeviceInfoChannelHandler(private val holder: SharedState, private val method: Int) : MessageHandler<Any?>, ReportCallback {
    override fun onMessage(o: Any?, result: Reply<Any?>) {
        when (method) {
            0 -> {
                // This branch never calls result.reply itself; result is wrapped in a
                // ReplyCallback with 17 and passed on through CtccAuthManager to MDevice.init.
                val host = (o as List<Any?>)[0] as String?
                val resultCallback = ReplyCallback(result, 17)
                val primary = holder.primary
                val instance = CtccAuthManager(resultCallback)
                MDevice.init(primary as Context, host, instance)
            }
            1 -> {
                // The message must be a list of at least five elements, with a SDKMMSecuritySource
                // third; these casts sit outside any try, so a bad message throws before a reply
                // is sent.
                val `object` = o as List<Any?>
                val host = `object`[0] as String?
                val host2 = `object`[1] as String?
                val source = `object`[2] as SDKMMSecuritySource
                val host3 = `object`[3] as String
                val host4 = `object`[4] as String
                val holder = holder
                // Maps the enum ordinal to the scene string passed to collect, e.g. ordinal 2
                // gives "launch"; an ordinal above 4 throws ErrorCodeException(11), and it leaves
                // onMessage with no reply.
                val preset = when (source.ordinal) {
                    0 -> "register"
                    1 -> "login"
                    2 -> "launch"
                    3 -> "guest"
                    4 -> "logout"
                    else -> throw ErrorCodeException(11)
                }
                val str2 = holder.primary as Context
                // Falls back to an empty string when the application is not a MainApplication or
                // lazyHelper is null.
                val str3 = (str2.applicationContext as? MainApplication)?.lazyHelper?.value as String? ?: ""
                val hostData = MDevice.collect(str2, preset, host, host2, str3, host4, host3, DeviceInfoChannelHandler(holder, 4))
                // collect signals failure with the literal "Error", which is turned into an
                // exception and described for the reply; any other value goes back wrapped in a
                // single-element list.
                val data = if (hostData == "Error") {
                    ResultUtils.exceptionOrNull(Result.failure<Any?>(Exception("Error")))
                        ?.let(SupportUtils::describeException)
                        ?: CompatUtils.singletonList2(null)
                } else {
                    ResultUtils.exceptionOrNull(hostData)
                        ?.let(SupportUtils::describeException)
                        ?: CompatUtils.singletonList2(hostData)
                }
                result.reply(data)
            }
            2 -> {
                val holder = holder
                val data = try {
                    // holder.secondary caches the mmuid: it is fetched only while null or empty,
                    // so later calls reuse the first non-empty value.
                    if (holder.secondary == null || (holder.secondary as String?)?.length == 0) {
                        holder.secondary = MDevice.getmmuid((holder.primary as Context), null)
                    }

                    val str3 = holder.secondary
                    CompatUtils.singletonList2(str3)

                } catch (exception: Throwable) {
                    SupportUtils.describeException(exception)
                }
                result.reply(data)
            }
            else -> {
                val holder = holder
                val data = try {
                    val context = holder.primary as Context
                    // sTag is static on SharedState, so this cache is shared by every handler and
                    // holder, unlike holder.secondary above.
                    if (SharedState.sTag == null || SharedState.sTag?.length == 0) {
                        SharedState.sTag = MDevice.getMMuidV3(context)
                    }

                    CompatUtils.singletonList2(SharedState.sTag)

                } catch (exception: Throwable) {
                    SupportUtils.describeException(exception)
                }
                result.reply(data)
            }
        }
    }

    /**
     * Tags the log line with the holder's toString().
     */
    fun logData(s: String?, s2: String?) {
        Log.d(this.holder.toString(), "name: $s, data: $s2")
    }

}
