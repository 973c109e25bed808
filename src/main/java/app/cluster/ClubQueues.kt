package app.cluster

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.boot.AppFlutterApi
import app.boot.MarkerBubbleResult
import app.sync.SyncFlags
import java.io.ByteArrayOutputStream
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CountDownLatch
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * What the marker-bubble renderer (TaskRunner kind 9) shares: pools of inflated bubble views per
 * kind, the cancel flag, image loading into a bubble, and the hand-back of a drawn bubble to Dart.
 */
object ClubQueues {
    @JvmField val clubViews = ConcurrentLinkedQueue<View>()
    @JvmField val momentViews = ConcurrentLinkedQueue<View>()
    @JvmField val userViews = ConcurrentLinkedQueue<View>()
    @JvmField var httpClient = OkHttpClient()

    /** True while APPAPI.cancelCreateMarkerBubbles holds; startCreateMarkerBubbles clears it. */
    @JvmStatic val isReleased: Boolean get() = SyncFlags.pending

    /** Clears what a previous marker left on a pooled view: images and texts. */
    @JvmStatic fun resetView(context: Context, view: View) {
        when (view) {
            is ImageView -> view.setImageDrawable(null)
            is TextView -> view.text = ""
            is ViewGroup -> for (i in 0 until view.childCount) resetView(context, view.getChildAt(i))
        }
    }

    /**
     * Loads the image at url into the view on this thread, or the placeholder (when usePlaceholder
     * and one is given) if there is none or it fails; counts the latch down either way.
     */
    @JvmStatic fun loadImage(context: Context, url: String?, view: ImageView, latch: CountDownLatch, usePlaceholder: Boolean, placeholder: Int) {
        try {
            val bitmap = if (url.isNullOrEmpty() || url == "null") null else httpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                response.body()?.takeIf { response.isSuccessful }?.bytes()?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
            }
            if (bitmap != null) {
                view.setImageBitmap(bitmap)
            } else if (usePlaceholder && placeholder != 0) {
                view.setImageResource(placeholder)
            }
        } catch (e: Exception) {
            if (usePlaceholder && placeholder != 0) view.setImageResource(placeholder)
        } finally {
            latch.countDown()
        }
    }

    @JvmStatic fun toBytes(bitmap: Bitmap): ByteArray {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        return out.toByteArray()
    }

    /** Posted to the main thread: sends one drawn bubble on APPFlutterApi.onMarkerBubbleCreated; kind 0 club, 1 moment, 2 users. */
    class Task(private val callback: AppFlutterApi, private val result: MarkerBubbleResult, val kind: Int) : Runnable {
        override fun run() {
            callback.sendMarkerBubbleCreated(result) { }
        }
    }
}
