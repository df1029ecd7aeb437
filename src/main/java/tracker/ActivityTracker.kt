package tracker

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * The activity in the foreground, set by the main activities while they are resumed.
 */
object ActivityTracker {
    private var current: WeakReference<Activity>? = null

    fun setCurrentActivity(activity: Activity?) {
        current = activity?.let { WeakReference(it) }
    }

    fun register(activity: Activity?) = setCurrentActivity(activity)

    fun currentActivity(): Activity? = current?.get()
}
