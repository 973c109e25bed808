package app.task

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.C0_2
import androidx.fragment.app.D0_2
import androidx.fragment.app.q0_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseApp
import com.makeramen.roundedimageview.RoundedImageView
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry
import java.util.concurrent.CountDownLatch
import org.json.JSONObject
import app.R
import app.analytics.IntentSender
import app.auth.CtccAuthManager
import app.launcher.ResultListener2
import app.boot.AppFlutterApi
import app.boot.MarkerBubbleData
import app.boot.MarkerBubbleResult
import app.bridge.ErrorListener
import app.cache.CacheSession
import app.cache.CacheState
import app.cache.ChannelHandle
import app.callback.WorkerCallback
import app.cluster.ClubQueues
import app.collect.FixedList
import app.collect.ListBuilder
import app.config.TaskHolder
import app.error3.MwcException
import app.event.PendingEvent
import app.firebase.FirebaseOptionsHolder
import app.launcher.BridgeHelper
import app.layout.ClientConfig
import app.layout.EngineWrapper
import app.layout.Worker
import app.layout.WorkerSpec
import app.maps.ConstantsMap
import app.messages.Logger2
import app.mk.bootstrap.MethodResult
import app.platform.ConnectionListener
import app.platform.DeviceInfoHelper
import app.platform.ErrorCodes
import app.player.PeriodQueue
import app.response.ResponseFactory
import app.sink.FlutterEventSink
import app.source.FlutterApiHolder
import app.source.PeriodId
import app.stats.PeriodTracker
import app.storage.EngineHolder
import app.timeline.PeriodInfo

/**
 * Runnable that runs one of several jobs chosen by kind. The meaning and type of target, first and
 * second depend on kind, and each branch casts them unchecked, so a mismatch throws
 * ClassCastException when run() executes.
 */
class TaskRunner(
    val kind: Int,
    val target: Any?,
    val first: Any?,
    val second: Any?
) : Runnable {

    /**
     * Builds the kind 1 job: the options holder becomes target, the app becomes first and the
     * completion source becomes second.
     */
    constructor(
        client: FirebaseOptionsHolder,
        taskSource: TaskCompletionSource<*>,
        app: FirebaseApp
    ) : this(1, client, app, taskSource)

    @Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    override fun run() {
        // Any kind other than 0 to 11 falls through to the period queue job in the else branch.
        when (kind) {
            0 -> {
                // builds the initialize response for a Firebase app
                val firebaseApp = first as FirebaseApp
                val callback = second as TaskCompletionSource<Any?>
                val holder = target as HttpClient2
                // Every exception, including the null-field checks below, is delivered through the
                // completion source rather than thrown to the executing thread.
                try {
                    val appName = firebaseApp.name
                    val optionsData = HttpClient2.toOptionsData(firebaseApp.options)
                    val isDataCollectionDefaultEnabled = firebaseApp.isDataCollectionDefaultEnabled
                    val pluginConstants = com.bumptech.glide.c_2.g(
                        FlutterFirebasePluginRegistry.getPluginConstantsForFirebaseApp(
                            firebaseApp
                        )
                    ) as Map<*, *>?
                    val data = FirebaseAppData()
                    // Name is checked before any field is filled, so a null name never produces
                    // partial data.
                    if (appName == null) {
                        throw IllegalStateException("Nonnull field \"name\" is null.")
                    }
                    data.name = appName
                    data.options = optionsData
                    data.automaticDataCollection = isDataCollectionDefaultEnabled
                    // A null constants map fails the whole task; the partly filled data object is
                    // then discarded.
                    if (pluginConstants == null) {
                        throw IllegalStateException("Nonnull field \"pluginConstants\" is null.")
                    }
                    data.pluginConstants = pluginConstants
                    callback.setResult(data)
                } catch (e: Exception) {
                    callback.setException(e)
                }
            }
            1 -> {
                // getPluginConstantsForFirebaseApp
                val holder = second as TaskCompletionSource<Any?>
                val msg = first as FirebaseApp
                val client = target as FirebaseOptionsHolder
                try {
                    val map = ConstantsMap(0)
                    // Only the app named "[DEFAULT]" gets the collection flag, and it is read from
                    // the default instance. Every other app completes with an empty map.
                    if (msg.name == "[DEFAULT]") {
                        map.put(
                            "isCrashlyticsCollectionEnabled",
                            FirebaseOptionsHolder.isCollectionEnabled(client, FirebaseApp.getInstance())
                        )
                    }
                    holder.setResult(map)
                } catch (e: Exception) {
                    holder.setException(e)
                }
            }
            2 -> {
                val factoryClass = (target as CacheSession).holder
                val widgetId = first as String?
                val data = factoryClass.value as CacheState
                // The key is stored on the state before the channel entry is read and the
                // controller refreshed.
                data.key = widgetId
                val channel = second as ChannelHandle

                val bytes = channel.entry()
                val e = data.controller
                // The slot is overwritten and marked dirty only when the channel has an entry;
                // refresh runs either way.
                if (bytes != null) {
                    e.registry.index.entries[channel.slot()] = bytes
                    e.dirty = true
                }
                e.refresh()
            }
            3 -> {
                val event = target as PendingEvent
                val eventIndex = event.index
                val apiHolder = first as FlutterApiHolder
                val flutterEventSink = second as FlutterEventSink
                apiHolder.dispatch(eventIndex, event.key, flutterEventSink)
            }
            4 -> {
                // caches the encoded device info; failures go to the auth request
                val context = target as Context
                val key = first as String?
                val v = second as ConnectionListener
                // Throwable is caught, so Errors from encoding are reported too.
                try {
                    val deviceInfo = DeviceInfoHelper.encodeDeviceInfo(context, key)
                    val sourceKey = DeviceInfoHelper.sourceKey
                    val sender = IntentSender(4)
                    sender.key = sourceKey
                    sender.value = deviceInfo
                    // The cached value is assigned before fetchCachedToken runs.
                    DeviceInfoHelper.cachedValue = sender.build()
                    DeviceInfoHelper.fetchCachedToken(v)
                } catch (e: Throwable) {
                    // On failure the listener must be a CtccAuthManager; the error is sent on its
                    // request channel as an error code.
                    val manager = v as CtccAuthManager
                    val failure = Result.failure<Any?>(e)
                    val request = manager.request
                    val exception = failure.exceptionOrNull()
                    val channel = request.channel
                    if (exception != null) {
                        channel.send(ErrorCodes.fromThrowable(exception))
                    } else {
                        channel.send(ResponseFactory.create(null))
                    }
                }
            }
            5 -> {
                // starts the worker for the code type of the spec
                val spec = first as WorkerSpec
                val engineWrapperKind = spec.codeType
                val callback = second as WorkerCallback
                // JS code starts with false and BINARY code with true as the second argument.
                if (EngineWrapper.JS == engineWrapperKind) {
                    ClientConfig.start(spec, false, callback)
                } else if (EngineWrapper.BINARY == engineWrapperKind) {
                    ClientConfig.start(spec, true, callback)
                } else {
                    val str = "Not supported MWCEngine.CodeType:" + spec.codeType
                    val arr = arrayOf<Any?>(MwcException(1004, str))
                    Worker.log("MWCFactory", callback.traceId, "addWorker failed @error=%s", arr)
                }
            }
            6 -> {
                // endViewTransition
                val container = target as ViewGroup
                val effect = second as androidx.fragment.app.e_2
                // The container's view transition is ended before the effect is signalled.
                container.endViewTransition(first as View?)
                effect.c.a.c(effect)
            }
            7 -> {
                // reads the enter transition callback of the outgoing fragment when popping, else of the incoming one
                val effect = second as androidx.fragment.app.n_2

                val inFragment = (target as C0_2).c_4
                val outFragment = (first as C0_2).c_4

                q0_2.a
                if (effect.o) {
                    outFragment.enterTransitionCallback
                } else {
                    inFragment.enterTransitionCallback
                }
            }
            8 -> {
                // runs the script task and wakes the waiting thread
                val result = target as Array<Any?>
                val callable = first as com.quickjs.k_2
                val exception = second as Array<RuntimeException?>
                try {
                    // result[0] receives the value and exception[0] a RuntimeException. Other
                    // throwables are not caught and propagate from run().
                    result[0] = callable.run()
                } catch (e: RuntimeException) {
                    exception[0] = e
                }
                // The done flag is set and notifyAll is called while holding the result array's
                // monitor, so a thread waiting on that array wakes after either outcome.
                synchronized(result) {
                    result[1] = true
                    (result as java.lang.Object).notifyAll()
                }
            }
            9 -> {
                // renders the marker bubble for the item type and posts it to the main thread
                val data = target as MarkerBubbleData
                val context = first as Context
                val callback = second as AppFlutterApi
                // The three type checks are independent; a type matching none of them does nothing
                // and posts no result.
                if ("club" == data.type) {
                    val id = data.id
                    val lat = data.latitude
                    val lng = data.longitude
                    val info = data.data
                    // Once the queues are released, no marker is rendered.
                    if (!ClubQueues.isReleased) {
                        val coverUrl = info["activityCover"] as String?
                        val avatarUrl = info["clubAvatar"] as String?
                        val timeStr = info["activityStartTimeStr"] as String?
                        val mainHandler = Handler(Looper.getMainLooper())
                        val pool = ClubQueues.clubViews
                        // A pooled view is reused when available, otherwise one is inflated with
                        // no parent.
                        var view = (pool.poll() as View?)
                        if (view == null) {
                            val layoutInflater = LayoutInflater.from(context)
                            view = layoutInflater
                                .inflate(R.layout.widget_map_cluster_club_marker, null)
                        }
                        // Reset before binding clears whatever the previous marker left on a
                        // pooled view.
                        ClubQueues.resetView(context, view as View)
                        val tvTime = view!!.findViewById<TextView>(R.id.tvTime)
                        val ivCover = view.findViewById<RoundedImageView>(R.id.ivAvatar)
                        val flAvatarContainer = view.findViewById<FrameLayout>(R.id.flAvatarContainer)
                        val ivAvatar = view.findViewById<RoundedImageView>(R.id.ivAvatar2)
                        // A null, empty or literal "null" string counts as missing.
                        val isValidTime =
                            timeStr != null && !timeStr!!.isEmpty() && timeStr != "null"
                        if (isValidTime) {
                            tvTime.visibility = View.VISIBLE
                            tvTime.text = timeStr
                        } else {
                            tvTime.visibility = View.GONE
                        }
                        val isValidAvatar =
                            avatarUrl != null && !avatarUrl!!.isEmpty() && avatarUrl != "null"
                        flAvatarContainer.visibility =
                            if (isValidAvatar) View.VISIBLE else View.GONE
                        // One count per loadImage call below; await returns only after both have
                        // counted down.
                        val latch = CountDownLatch(2)
                        ClubQueues.loadImage(
                            context, coverUrl, ivCover, latch,
                            false, 0
                        )
                        ClubQueues.loadImage(
                            context, avatarUrl, ivAvatar, latch,
                            false, 0
                        )
                        try {
                            // This blocks the calling thread until the images finish, so it must
                            // not run on a thread the loads depend on.
                            latch.await()
                            view!!.setLayoutParams(
                                ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            )
                            // Zero size with UNSPECIFIED lets the view take its natural size.
                            val wSpec = View.MeasureSpec.makeMeasureSpec(
                                0,
                                View.MeasureSpec.UNSPECIFIED
                            )
                            val hSpec = View.MeasureSpec.makeMeasureSpec(
                                0,
                                View.MeasureSpec.UNSPECIFIED
                            )
                            view!!.measure(wSpec, hSpec)
                            // Laying out at the origin makes the drawing fill the bitmap exactly.
                            view!!.layout(0, 0, view!!.getMeasuredWidth(), view!!.getMeasuredHeight())
                            val width = view!!.getMeasuredWidth()
                            val height = view!!.getMeasuredHeight()
                            // createBitmap rejects a zero width or height, so an empty view posts
                            // no result.
                            if (width > 0 && height > 0) {
                                val bitmap = Bitmap.createBitmap(
                                    width,
                                    height,
                                    Bitmap.Config.ARGB_8888
                                )
                                view!!.draw(Canvas(bitmap))
                                val ba = ClubQueues.toBytes(bitmap)
                                // The bitmap is recycled right after encoding; only the bytes are
                                // kept in the result.
                                bitmap.recycle()
                                val result = MarkerBubbleResult(
                                    id, ba, lat,
                                    lng, "club"
                                )
                                // The view is reset again and returned to the pool only after it
                                // has been drawn.
                                ClubQueues.resetView(context, view as View)
                                pool.offer(view)
                                // The third argument is 0 for club, 1 for moment and 2 for user
                                // markers.
                                val task = ClubQueues.Task(callback, result, 0)
                                mainHandler.post(task)
                            }
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                    }
                }
                if ("moment" == data.type) {
                    val id = data.id
                    val lat = data.latitude
                    val lng = data.longitude
                    val info = data.data
                    if (!ClubQueues.isReleased) {
                        val imageUrl = info["feedImage"] as String?
                        val avatarUrl = info["userAvatar"] as String?
                        val typeIcon = info["typeIcon"] as String?
                        val distance = info["distanceStr"] as String?
                        val showStyle = info["showStyle"] as String?
                        val background: Int
                        val cardColor: Int
                        val readStatusIcon: Int
                        // "readFeed" and "newFeed" get their own styles; any other value,
                        // including null, uses the default background with the read status icon.
                        if ("readFeed" == showStyle) {
                            background = R.drawable.widget_map_cluster_note_marker_read_feed_bg
                            cardColor = -0x1
                            readStatusIcon = R.mipmap.widget_map_cluster_note_marker_read_feed_status
                        } else if ("newFeed" == showStyle) {
                            background = R.drawable.widget_map_cluster_note_marker_new_feed_bg
                            cardColor = Color.parseColor("#34C759")
                            readStatusIcon = R.mipmap.widget_map_cluster_note_marker_new_feed_status
                        } else {
                            background = R.drawable.widget_map_cluster_note_marker_default_feed_bg
                            cardColor = -0x1
                            readStatusIcon = R.mipmap.widget_map_cluster_note_marker_read_feed_status
                        }
                        val mainHandler = Handler(Looper.getMainLooper())
                        val pool = ClubQueues.momentViews
                        var view = (pool.poll() as View?)
                        if (view == null) {
                            val layoutInflater = LayoutInflater.from(context)
                            view = layoutInflater
                                .inflate(R.layout.widget_map_cluster_moment_marker, null)
                        }
                        ClubQueues.resetView(context, view as View)
                        val llContainer = view!!.findViewById<LinearLayout>(
                            R.id.llContainer
                        )
                        llContainer.setBackgroundResource(background)
                        val cardInner = view.findViewById<CardView>(R.id.cardInner)
                        cardInner.setCardBackgroundColor(cardColor)
                        val statusIcon = view.findViewById<ImageView>(R.id.ivReadStatus)
                        statusIcon.setImageResource(readStatusIcon)
                        val typeIconView = view.findViewById<ImageView>(R.id.ivTypeIcon)
                        val distanceText = view.findViewById<TextView>(R.id.tvDistance)
                        val ivAvatar = view.findViewById<ImageView>(R.id.ivAvatar)
                        val flAvatarContainer = view.findViewById<FrameLayout>(R.id.flAvatarContainer)
                        val ivCover = view.findViewById<RoundedImageView>(R.id.ivAvatar2)
                        distanceText.setText(distance as CharSequence?)
                        // Three loads, one count each: avatar, feed image and type icon.
                        val latch = CountDownLatch(3)
                        ClubQueues.loadImage(
                            context, avatarUrl, ivAvatar,
                            latch, true, R.mipmap.widget_map_cluster_note_item_avatar
                        )
                        ClubQueues.loadImage(
                            context, imageUrl, ivCover,
                            latch, false, 0
                        )
                        ClubQueues.loadImage(
                            context, typeIcon, typeIconView,
                            latch, false, 0
                        )
                        // The container is shown only when the feed image URL is usable, whatever
                        // the avatar.
                        val isValidImage =
                            imageUrl != null && !imageUrl!!.isEmpty() && imageUrl != "null"
                        flAvatarContainer.visibility =
                            if (isValidImage) View.VISIBLE else View.GONE
                        try {
                            latch.await()
                            view.setLayoutParams(
                                ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            )
                            val wSpec = View.MeasureSpec.makeMeasureSpec(
                                0,
                                View.MeasureSpec.UNSPECIFIED
                            )
                            val hSpec = View.MeasureSpec.makeMeasureSpec(
                                0,
                                View.MeasureSpec.UNSPECIFIED
                            )
                            view.measure(wSpec, hSpec)
                            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight())
                            val width = view.getMeasuredWidth()
                            val height = view.getMeasuredHeight()
                            if (width > 0 && height > 0) {
                                val bitmap = Bitmap.createBitmap(
                                    width,
                                    height,
                                    Bitmap.Config.ARGB_8888
                                )
                                view.draw(Canvas(bitmap))
                                val ba = ClubQueues.toBytes(bitmap)
                                bitmap.recycle()
                                val result = MarkerBubbleResult(
                                    id, ba, lat,
                                    lng, "moment"
                                )
                                ClubQueues.resetView(context, view as View)
                                pool.offer(view)
                                val task = ClubQueues.Task(callback, result, 1)
                                mainHandler.post(task)
                            }
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                    }
                }
                if ("user" == data.type) {
                    val id = data.id
                    val lat = data.latitude
                    val lng = data.longitude
                    val info = data.data
                    if (!ClubQueues.isReleased) {
                        val avatarUrls = info["avatarUrls"] as List<*>?
                        val userCount =
                            if (info["userCount"] == null) 0L else info["userCount"] as Long
                        val description = info["description"] as String?
                        val title = info["title"] as String?
                        val pool = ClubQueues.userViews
                        // The user marker uses the same pool, reset and reuse cycle as the others.
                        val view = (pool.poll() ?: LayoutInflater.from(context)
                            .inflate(R.layout.widget_map_cluster_common_users_marker, null)) as View
                        ClubQueues.resetView(context, view)
                        val ivAvatar1 = view.findViewById<ImageView>(R.id.ivAvatar)
                        val flAvatarContainer = view.findViewById<FrameLayout>(R.id.flAvatarContainer)
                        val ivAvatar2 = view.findViewById<ImageView>(R.id.ivAvatar2)
                        val ivMoreAvatar = view.findViewById<ImageView>(R.id.ivMoreAvatar)
                        val tvMoreCount = view.findViewById<TextView>(R.id.tvMoreCount)
                        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
                        val tvDesc = view.findViewById<TextView>(R.id.tvDesc)
                        // One avatar hides the second avatar container; two avatars show it but
                        // hide the extra count.
                        if (avatarUrls != null && avatarUrls!!.size == 1) {
                            flAvatarContainer.visibility = View.GONE
                        }
                        if (avatarUrls != null && avatarUrls!!.size == 2) {
                            flAvatarContainer.visibility = View.VISIBLE
                            ivMoreAvatar.visibility = View.GONE
                            tvMoreCount.visibility = View.GONE
                        }
                        // A count above 2 shows the extra count, overriding the list size checks
                        // above.
                        if (userCount > 2L) {
                            flAvatarContainer.visibility = View.VISIBLE
                            ivMoreAvatar.visibility = View.VISIBLE
                            tvMoreCount.visibility = View.VISIBLE
                            val countText = userCount - 2
                            // The shown number is count minus 2, capped as "99+". For example, 150
                            // users give 148, which shows "99+"; 5 users pass 3 with "+".
                            if (countText > 99L) {
                                tvMoreCount.text = "99+"
                            } else {
                                tvMoreCount.text = D0_2.h(countText, "+")
                            }
                        }
                        tvTitle.text = title
                        tvDesc.text = description
                        // Without an avatar list, no bitmap is drawn or posted for this marker.
                        if (avatarUrls != null) {
                            val mainHandler = Handler(Looper.getMainLooper())
                            // The latch counts one per list entry; an empty list starts it at
                            // zero, so await returns at once.
                            val latch = CountDownLatch(avatarUrls!!.size)
                            if (avatarUrls!!.isNotEmpty()) {
                                ClubQueues.loadImage(
                                    context, avatarUrls[0].toString(), ivAvatar1,
                                    latch, true, R.mipmap.widget_map_cluster_note_item_avatar
                                )
                            }
                            if (avatarUrls!!.size >= 2) {
                                ClubQueues.loadImage(
                                    context,
                                    avatarUrls[1].toString(),
                                    ivAvatar2, latch, true, R.mipmap.widget_map_cluster_note_item_avatar
                                )
                            }
                            try {
                                latch.await()
                                view.layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                val wSpec = View.MeasureSpec.makeMeasureSpec(
                                    0,
                                    View.MeasureSpec.UNSPECIFIED
                                )
                                val hSpec = View.MeasureSpec.makeMeasureSpec(
                                    0,
                                    View.MeasureSpec.UNSPECIFIED
                                )
                                view.measure(wSpec, hSpec)
                                view.layout(0, 0, view.measuredWidth, view.measuredHeight)
                                val width = view.measuredWidth
                                val height = view.measuredHeight
                                if (width > 0 && height > 0) {
                                    val bitmap = Bitmap.createBitmap(
                                        width,
                                        height,
                                        Bitmap.Config.ARGB_8888
                                    )
                                    view.draw(Canvas(bitmap))
                                    val ba = ClubQueues.toBytes(bitmap)
                                    bitmap.recycle()
                                    val result = MarkerBubbleResult(
                                        id, ba, lat,
                                        lng, "user"
                                    )
                                    ClubQueues.resetView(context, view)
                                    pool.offer(view)
                                    val task = ClubQueues.Task(callback, result, 2)
                                    mainHandler.post(task)
                                }
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
            10 -> {
                // error
                val eventHandler = target as ErrorListener?
                if (eventHandler != null) {
                    // The third argument is always null; with no listener the job does nothing.
                    eventHandler.error(first as String?, second as String?, null)
                }
            }
            11 -> {
                // stores the pulled SDK config and hands it to the listener
                val json = first as String?
                val b3 = second as ResultListener2
                val engineWrapperC = (target as TaskHolder).helper as BridgeHelper
                try {
                    // Malformed JSON is only logged and the listener is not called.
                    val jsonObject = JSONObject(json)
                    val jsonArray = jsonObject.optJSONArray("data")
                    // Without a "data" array, configs stay unchanged and the listener is not
                    // called.
                    if (jsonArray != null) {
                        Logger2.i(
                            "pullSDKConfig",
                            jsonArray.toString()
                        )
                        val list = BridgeHelper.parse(jsonArray.toString())
                        // Only a non-empty parsed list is persisted; a save failure is logged and
                        // does not stop the steps below.
                        if (!list.isEmpty()) {
                            val jsonString = jsonArray.toString()
                            try {
                                EngineHolder.getInstance(engineWrapperC.context as Context)
                                    .save(jsonString)
                            } catch (e: Exception) {
                                Logger2.v(e)
                            }
                        }
                        // Configs are replaced even with an empty list, and the listener still
                        // gets that list.
                        engineWrapperC.configs = list
                        // The result is delivered on the handler's thread; a null handler throws
                        // and is logged by the outer catch.
                        val hdlr = engineWrapperC.handler as Handler?
                        hdlr!!.post(MethodResult(28, b3, list))
                    }
                } catch (e: Exception) {
                    Logger2.v(e)
                }
            }
            else -> {
                // rebuilds the tracked period queue and refreshes its timelines
                val periodQueue = target as PeriodQueue
                // The tracker keeps its own copy of the built queue.
                val queue = (first as ListBuilder).build()
                val collector = periodQueue.collector
                val player = collector.player!!
                val tracker = collector.tracker!!
                tracker.queue = FixedList.copyOf(queue)
                // For an empty queue the playing and reading periods keep their old values.
                // Otherwise the head becomes the playing period, e.g. [p0, p1] gives p0.
                if (!queue.isEmpty()) {
                    tracker.playingPeriod = queue.get(0) as PeriodId?
                    val readingPeriod = second as PeriodId
                    tracker.readingPeriod = readingPeriod
                }
                // The current period is computed only when none is set, using the new queue and
                // playing period.
                if (tracker.currentPeriod == null) {
                    tracker.currentPeriod = PeriodTracker.findCurrent(
                        player,
                        tracker.queue as FixedList,
                        tracker.playingPeriod as PeriodId?,
                        tracker.period as PeriodInfo?
                    )
                }
                // Timelines are refreshed on every run, even when the queue is empty.
                tracker.updateTimelines(player.currentTimeline())
            }
        }
    }
}
