/*
 * Answers Flutter message-channel calls, choosing the branch from the method index fixed at
 * construction. Indexes 0 and 1 run the same code: they report whether the app is exempt from
 * battery optimization, using PowerManager on the host's context cast to NormalFlutterActivity.
 * Any other index replies with host.status(). Each branch wraps its value with
 * CompatUtils.singletonList2, and anything thrown is turned into the reply by
 * SupportUtils.describeException, so a failure still answers the caller.
 */
package app.boot

import android.os.PowerManager
import app.auth.PowerPlugin
import io.flutter.plugin.common.BasicMessageChannel.MessageHandler
import io.flutter.plugin.common.BasicMessageChannel.Reply
import app.platform.SupportUtils
import app.util3.CompatUtils
import com.garvolia.outbase.NormalFlutterActivity

class BatteryOptimizationHandler(private val host: PowerPlugin, private val method: Int) : MessageHandler<Any?> {

    override fun onMessage(o: Any?, result: Reply<Any?>) {
        when (method) {
            0 -> {
                val host = host
                result.reply(try {
                    // If the host's context is not a NormalFlutterActivity, this cast throws and
                    // the catch below builds the reply.
                    val context = host.context as NormalFlutterActivity
                    CompatUtils.singletonList2((context.getSystemService("power") as PowerManager).isIgnoringBatteryOptimizations(context.packageName))
                } catch (e: Throwable) {
                    SupportUtils.describeException(e)
                })
            }
            1 -> {
                val host = host
                result.reply(try {
                    val context = host.context as NormalFlutterActivity
                    CompatUtils.singletonList2((context.getSystemService("power") as PowerManager).isIgnoringBatteryOptimizations(context.packageName))
                } catch (e: Throwable) {
                    SupportUtils.describeException(e)
                })
            }
            else -> {
                val host = host
                result.reply(try {
                    CompatUtils.singletonList2(host.status())
                } catch (e: Throwable) {
                    SupportUtils.describeException(e)
                })
            }
        }
    }
}
