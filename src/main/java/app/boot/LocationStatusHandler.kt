/*
 * Serves Flutter channel calls against a MediaPlayerWrapper, choosing the branch from a fixed
 * method index and using its target as context or application. Index 0 runs AppApiTasks.initRifle.
 * Index 1 returns the application's lazyHelper value. Index 2 queues one background task per
 * marker. Other indexes report whether location is available. Each branch replies with a
 * single-element list, or a described exception when something throws.
 */
package app.boot

import android.content.Context
import android.location.LocationManager
import app.executor.TaskExecutor
import app.media.MediaPlayerWrapper
import io.flutter.plugin.common.BasicMessageChannel.MessageHandler
import io.flutter.plugin.common.BasicMessageChannel.Reply
import app.platform.SupportUtils
import app.sync.SyncFlags
import app.task.TaskRunner
import app.util3.CompatUtils
import com.garvolia.outbase.MainApplication
import app.boot.MarkerBubbleData

class LocationStatusHandler(private val host: MediaPlayerWrapper, private val method: Int) : MessageHandler<Any?> {

    override fun onMessage(o: Any?, result: Reply<Any?>) {
        when (method) {
            0 -> {
                val host = host
                result.reply(try {
                    app.platform.AppApiTasks.initRifle(host.target)
                    CompatUtils.singletonList2(null)
                } catch (e: Throwable) {
                    SupportUtils.describeException(e)
                })
            }
            1 -> {
                val host = host
                result.reply(try {
                    // Yields null rather than failing when the target is not a MainApplication or
                    // lazyHelper is unset.
                    val hostData = (host.target as? MainApplication)?.lazyHelper?.value as String?
                    CompatUtils.singletonList2(hostData)
                } catch (e: Throwable) {
                    SupportUtils.describeException(e)
                })
            }
            2 -> {
                // The first message element is the marker list; this cast runs outside the try, so
                // a malformed message throws instead of replying.
                val collection = (o as List<Any?>)[0] as List<MarkerBubbleData>
                result.reply(try {
                    val context = host.target as Context
                    val player = host.player
                    // The pending flag is cleared before any task is queued.
                    SyncFlags.pending = false
                    collection.forEach {
                        // Each marker gets its own TaskRunner built with 9, the context and the
                        // player, submitted with 2; an empty list queues nothing but still
                        // replies.
                        TaskExecutor.execute(TaskRunner(9, it, context, player), 2)
                    }
                    CompatUtils.singletonList2(null)
                } catch (e: Throwable) {
                    SupportUtils.describeException(e)
                })
            }

            else -> {
                val host = host
                result.reply(try {
                    val manager = (host.target as Context).getSystemService("location") as LocationManager
                    // True when either the "gps" or the "network" provider is enabled; other
                    // providers are not checked.
                    val result2 = if (manager.isProviderEnabled("gps") || manager.isProviderEnabled("network")) {
                        true
                    } else {
                        false
                    }
                    CompatUtils.singletonList2(result2)
                } catch (e: Throwable) {
                    SupportUtils.describeException(e)
                })
            }
        }
    }
}
