/*
 * Runs one of two blocking jobs, chosen by `kind`, and hands the result back through a callback.
 * Kind 0 turns a FirebaseApp into a FirebaseAppData and completes a TaskCompletionSource with it.
 * Kind 9 fills a pooled map-marker view for a club, moment or user item, waits on a latch handed
 * to every ClubQueues.loadImage call, then measures, lays out and draws the view offscreen. It
 * converts the bitmap with ClubQueues.toBytes and posts a ClubQueues.Task carrying a
 * MarkerBubbleResult to the main looper. Both kinds block the calling thread in Tasks.await or
 * CountDownLatch.await, and Tasks.await throws when called on the main thread.
 */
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
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseApp
import com.makeramen.roundedimageview.RoundedImageView
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry
import java.util.concurrent.CountDownLatch
import app.R
import app.boot.AppFlutterApi
import app.boot.MarkerBubbleData
import app.boot.MarkerBubbleResult
import app.cluster.ClubQueues

/**
 * `target`, `first` and `second` are untyped arguments that run() casts according to `kind`. For
 * kind 0 they are a FirebaseCorePlugin, a FirebaseApp and a TaskCompletionSource. For kind 9 they
 * are a MarkerBubbleData, a Context and an AppFlutterApi. A wrong type fails the cast with
 * ClassCastException, which escapes run() because every cast sits outside a try.
 */
class TaskRunner(
    val kind: Int,
    val target: Any?,
    val first: Any?,
    val second: Any?
) : Runnable {

    @Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    override fun run() {
        // Any `kind` other than 0 or 9 matches no branch, so run() returns without doing anything.
        when (kind) {
            0 -> {
                // builds the initialize response for a Firebase app
                val firebaseApp = first as FirebaseApp
                val callback = second as TaskCompletionSource<Any?>
                val holder = target as FirebaseCorePlugin
                // Everything from reading the name through setResult is inside this try. A failed
                // or interrupted Tasks.await, a call made on the main thread, or a null check
                // below all reach the callback as setException.
                try {
                    val appName = firebaseApp.name
                    val optionsData = FirebaseCorePlugin.toOptionsData(firebaseApp.options)
                    val isDataCollectionDefaultEnabled = firebaseApp.isDataCollectionDefaultEnabled
                    // Blocks until the registry's task for this app completes, then casts its
                    // value to a nullable map. A failed task surfaces here as an exception instead
                    // of a value.
                    val pluginConstants = com.google.android.gms.tasks.Tasks.await(
                        FlutterFirebasePluginRegistry.getPluginConstantsForFirebaseApp(
                            firebaseApp
                        )
                    ) as Map<*, *>?
                    val data = FirebaseAppData()
                    // The checks run in field order. A null name fails before any field is set,
                    // while a null pluginConstants fails after name, options and
                    // automaticDataCollection are filled; in both cases the partly filled `data`
                    // is dropped.
                    if (appName == null) {
                        throw IllegalStateException("Nonnull field \"name\" is null.")
                    }
                    data.name = appName
                    data.options = optionsData
                    data.automaticDataCollection = isDataCollectionDefaultEnabled
                    if (pluginConstants == null) {
                        throw IllegalStateException("Nonnull field \"pluginConstants\" is null.")
                    }
                    data.pluginConstants = pluginConstants
                    callback.setResult(data)
                } catch (e: Exception) {
                    callback.setException(e)
                }
            }
            9 -> {
                // renders the marker bubble for the item type and posts it to the main thread
                val data = target as MarkerBubbleData
                val context = first as Context
                val callback = second as AppFlutterApi
                // The three type checks are separate ifs, but a single string can equal at most
                // one of "club", "moment" and "user". Any other type renders nothing and posts
                // nothing.
                if ("club" == data.type) {
                    val id = data.id
                    val lat = data.latitude
                    val lng = data.longitude
                    val info = data.data
                    // `isReleased` is read once, before any work starts. When it is true, no view
                    // is taken from the pool and the callback receives nothing for this item.
                    if (!ClubQueues.isReleased) {
                        val coverUrl = info["activityCover"] as String?
                        val avatarUrl = info["clubAvatar"] as String?
                        val timeStr = info["activityStartTimeStr"] as String?
                        val mainHandler = Handler(Looper.getMainLooper())
                        // Views are reused through the club pool. poll returns null when the pool
                        // is empty, and in that case a new view is inflated without a parent.
                        val pool = ClubQueues.clubViews
                        var view = (pool.poll() as View?)
                        if (view == null) {
                            val layoutInflater = LayoutInflater.from(context)
                            view = layoutInflater
                                .inflate(R.layout.widget_map_cluster_club_marker, null)
                        }
                        // resetView runs here, before binding, and again before the view goes back
                        // to the pool, so each use starts from the same reset state.
                        ClubQueues.resetView(context, view as View)
                        val tvTime = view!!.findViewById<TextView>(R.id.tvTime)!!
                        // In this layout the cover image loads into the view with id ivAvatar and
                        // the club avatar into ivAvatar2.
                        val ivCover = view.findViewById<RoundedImageView>(R.id.ivAvatar)!!
                        val flAvatarContainer = view.findViewById<FrameLayout>(R.id.flAvatarContainer)!!
                        val ivAvatar = view.findViewById<RoundedImageView>(R.id.ivAvatar2)!!
                        // A time string counts as valid only if it is non-null, non-empty and not
                        // the literal text "null". For example, "null" hides tvTime with GONE,
                        // while "19:30" shows it.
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
                        // Only the container's visibility depends on the avatar URL. The avatar
                        // load below is still issued, so the number of loadImage calls stays equal
                        // to the latch count of 2.
                        flAvatarContainer.visibility =
                            if (isValidAvatar) View.VISIBLE else View.GONE
                        // One count per loadImage call below: cover, then avatar.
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
                            // Blocks until the latch has been counted down twice by whatever holds
                            // it. The latch is handed to both loadImage calls, so the snapshot is
                            // taken only after that point.
                            latch.await()
                            view!!.setLayoutParams(
                                ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            )
                            // UNSPECIFIED with size 0 places no limit on the view, so measure
                            // yields its natural wrap-content size.
                            val wSpec = View.MeasureSpec.makeMeasureSpec(
                                0,
                                View.MeasureSpec.UNSPECIFIED
                            )
                            val hSpec = View.MeasureSpec.makeMeasureSpec(
                                0,
                                View.MeasureSpec.UNSPECIFIED
                            )
                            view!!.measure(wSpec, hSpec)
                            // The view has no parent, so nothing lays it out. Laying it out at the
                            // origin with its measured size gives it the bounds that draw uses.
                            view!!.layout(0, 0, view!!.getMeasuredWidth(), view!!.getMeasuredHeight())
                            val width = view!!.getMeasuredWidth()
                            val height = view!!.getMeasuredHeight()
                            // Bitmap.createBitmap rejects zero width or height. When either
                            // measure is 0, no bitmap is made and nothing is posted.
                            if (width > 0 && height > 0) {
                                val bitmap = Bitmap.createBitmap(
                                    width,
                                    height,
                                    Bitmap.Config.ARGB_8888
                                )
                                view!!.draw(Canvas(bitmap))
                                // The bytes are taken before recycle frees the bitmap's pixels;
                                // the bitmap is not touched after that.
                                val ba = ClubQueues.toBytes(bitmap)
                                bitmap.recycle()
                                val result = MarkerBubbleResult(
                                    id, ba, lat,
                                    lng, "club"
                                )
                                // The view goes back to the pool only on this path, after drawing
                                // has finished, so the next poll never gets a view that is still
                                // being rendered.
                                ClubQueues.resetView(context, view as View)
                                pool.offer(view)
                                // ClubQueues.Task gets the callback, the result and a number
                                // matching the item type: 0 here, 1 for moment and 2 for user.
                                // Posting it to a Handler on the main looper runs it on the main
                                // thread.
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
                        // showStyle picks the background, card colour and status icon. "readFeed"
                        // and any unrecognised style both use card colour -0x1, which as an ARGB
                        // Int is all bits set (0xFFFFFFFF), that is, opaque white. They differ
                        // only in background. "newFeed" swaps all three, including the parsed
                        // colour.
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
                        // Moment markers use their own pool, separate from the club and user
                        // pools, because each pool holds views inflated from a different layout.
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
                        )!!
                        // The style chosen above is applied after resetView, so it takes effect on
                        // the reused view rather than being reset away.
                        llContainer.setBackgroundResource(background)
                        val cardInner = view.findViewById<CardView>(R.id.cardInner)!!
                        cardInner.setCardBackgroundColor(cardColor)
                        val statusIcon = view.findViewById<ImageView>(R.id.ivReadStatus)!!
                        statusIcon.setImageResource(readStatusIcon)
                        val typeIconView = view.findViewById<ImageView>(R.id.ivTypeIcon)!!
                        val distanceText = view.findViewById<TextView>(R.id.tvDistance)!!
                        val ivAvatar = view.findViewById<ImageView>(R.id.ivAvatar)!!
                        val flAvatarContainer = view.findViewById<FrameLayout>(R.id.flAvatarContainer)!!
                        // Unlike the club layout, here ivAvatar holds the user avatar and
                        // ivAvatar2 holds the feed image.
                        val ivCover = view.findViewById<RoundedImageView>(R.id.ivAvatar2)!!
                        // A null distance passes null to setText, which leaves tvDistance empty.
                        distanceText.setText(distance as CharSequence?)
                        // One count per loadImage call below: avatar, feed image and type icon.
                        // The avatar call also gets the avatar placeholder resource and true,
                        // while the others pass false and 0.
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
                        // Here the container's visibility follows the feed image URL, not the
                        // avatar. All three loads are issued whatever the URLs hold, so the latch
                        // count of 3 still matches the number of calls.
                        val isValidImage =
                            imageUrl != null && !imageUrl!!.isEmpty() && imageUrl != "null"
                        flAvatarContainer.visibility =
                            if (isValidImage) View.VISIBLE else View.GONE
                        try {
                            // Blocks until all three countdowns are in, then renders exactly as in
                            // the club branch.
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
                            // A zero measured size skips the bitmap and the post, as in the club
                            // branch.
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
                                // The number 1 marks a moment result for ClubQueues.Task.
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
                        // A non-null avatarUrls that is not a List, or a non-null userCount that
                        // is not a Long, throws ClassCastException out of run(). A missing
                        // userCount becomes 0.
                        val avatarUrls = info["avatarUrls"] as List<*>?
                        val userCount =
                            if (info["userCount"] == null) 0L else info["userCount"] as Long
                        val description = info["description"] as String?
                        val title = info["title"] as String?
                        val pool = ClubQueues.userViews
                        // This branch folds poll and inflate into one elvis expression, producing
                        // the same pooled-or-new view as the other branches.
                        val view = (pool.poll() ?: LayoutInflater.from(context)
                            .inflate(R.layout.widget_map_cluster_common_users_marker, null)) as View
                        ClubQueues.resetView(context, view)
                        val ivAvatar1 = view.findViewById<ImageView>(R.id.ivAvatar)!!
                        val flAvatarContainer = view.findViewById<FrameLayout>(R.id.flAvatarContainer)!!
                        val ivAvatar2 = view.findViewById<ImageView>(R.id.ivAvatar2)!!
                        val ivMoreAvatar = view.findViewById<ImageView>(R.id.ivMoreAvatar)!!
                        val tvMoreCount = view.findViewById<TextView>(R.id.tvMoreCount)!!
                        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)!!
                        val tvDesc = view.findViewById<TextView>(R.id.tvDesc)!!
                        // Visibility rules, applied in order. One URL hides the avatar container.
                        // Two URLs show it but hide the more-avatar image and count. A userCount
                        // above 2 then shows all three. For example, two URLs with userCount 5
                        // first hide the count, then show it as "3+". Three or more URLs with a
                        // userCount of 2 or less leave visibility as resetView set it.
                        if (avatarUrls != null && avatarUrls!!.size == 1) {
                            flAvatarContainer.visibility = View.GONE
                        }
                        if (avatarUrls != null && avatarUrls!!.size == 2) {
                            flAvatarContainer.visibility = View.VISIBLE
                            ivMoreAvatar.visibility = View.GONE
                            tvMoreCount.visibility = View.GONE
                        }
                        if (userCount > 2L) {
                            flAvatarContainer.visibility = View.VISIBLE
                            ivMoreAvatar.visibility = View.VISIBLE
                            tvMoreCount.visibility = View.VISIBLE
                            // The label counts users beyond the two avatars and is capped for
                            // display. userCount 5 gives 3, shown as "3+". userCount 150 gives
                            // 148, which is above 99, so it shows "99+".
                            val countText = userCount - 2
                            if (countText > 99L) {
                                tvMoreCount.text = "99+"
                            } else {
                                tvMoreCount.text = "$countText+"
                            }
                        }
                        tvTitle.text = title
                        tvDesc.text = description
                        // When avatarUrls is missing, the title and description are set but
                        // nothing is rendered or posted for this item.
                        if (avatarUrls != null) {
                            val mainHandler = Handler(Looper.getMainLooper())
                            // The latch counts one per loaded avatar, at most two; an empty list
                            // starts it at zero, so await returns at once.
                            val latch = CountDownLatch(minOf(avatarUrls!!.size, 2))
                            if (avatarUrls!!.isNotEmpty()) {
                                ClubQueues.loadImage(
                                    context, avatarUrls[0].toString(), ivAvatar1,
                                    latch, true, R.mipmap.widget_map_cluster_note_item_avatar
                                )
                            }
                            // Only the first two URLs are loaded; any further entries are ignored.
                            // Elements are turned into strings with toString, so a null element
                            // becomes the text "null".
                            if (avatarUrls!!.size >= 2) {
                                ClubQueues.loadImage(
                                    context,
                                    avatarUrls[1].toString(),
                                    ivAvatar2, latch, true, R.mipmap.widget_map_cluster_note_item_avatar
                                )
                            }
                            try {
                                // Waits for the one or two avatar countdowns, then measures, lays
                                // out and draws exactly as the other branches do.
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
                                // A zero measured size skips the bitmap and the post, as in the
                                // other branches.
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
                                    // The number 2 marks a user result for ClubQueues.Task.
                                    // Posting to the main looper hands it to the main thread, as
                                    // in the other branches.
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
        }
    }
}
