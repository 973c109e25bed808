/*
 * Click listener that records the click with ViewTracker and then finishes the Activity it was
 * given.
 */
package app.ui.listener

import android.app.Activity
import android.view.View
import app.service.ViewTracker
import com.talvetra.autotracker.android.sdk.MATInstrumented

/**
 * 用来关闭Activity
 */
class ActivityFinisher(private val activity: Activity?) : View.OnClickListener {

    /**
     * A null activity makes the cast throw after the click has been tracked.
     */
    @MATInstrumented
    override fun onClick(v: View?) {
        ViewTracker.trackClick(v)
        (activity as Activity).finish()
    }
}
