/*
 * Serves two Flutter channel calls chosen by a fixed method index. Index 0 forwards five strings
 * from the message to PreferenceStore.submit. Any other index stops SportRecordService through the
 * host's context cast to NormalFlutterActivity. Both reply with a single null element on success,
 * or a described exception when the work throws.
 */
package app.boot

import android.content.Intent
import prefs.PreferenceStore
import io.flutter.plugin.common.BasicMessageChannel.MessageHandler
import io.flutter.plugin.common.BasicMessageChannel.Reply
import app.platform.SupportUtils
import app.util3.CompatUtils
import com.garvolia.outbase.NormalFlutterActivity
import com.garvolia.outbase.sportrecord.SportRecordService

class SportServiceStopHandler(private val host: PreferenceStore, private val method: Int) : MessageHandler<Any?> {
    override fun onMessage(o: Any?, result: Reply<Any?>) {
        when (method) {
            0 -> {
                val host = host
                // Elements 2 and 4 may be null and the rest must be Strings; these casts are
                // outside the try, so a mismatch throws before any reply.
                val `object` = o as List<Any?>
                val host1 = `object`[0] as String
                val host2 = `object`[1] as String
                val host3 = `object`[2] as String?
                val host4 = `object`[3] as String
                val host5 = `object`[4] as String?
                val data = try {
                    host.submit(host1, host2, host3, host4, host5)
                    val data = CompatUtils.singletonList2(null)
                    data
                } catch (exception: Throwable) {
                    SupportUtils.describeException(exception)
                }
                result.reply(data)
            }
            else -> {
                val host = host
                result.reply(try {
                    val host2 = host.context as NormalFlutterActivity
                    // stopService on a service that is not running just returns false; that result
                    // is not used, and the reply is the same.
                    host2.stopService(Intent(host2, SportRecordService::class.java))
                    val data = CompatUtils.singletonList2(null)
                    data
                } catch (e: Throwable) {
                    SupportUtils.describeException(e)
                })
            }
        }
    }
}
