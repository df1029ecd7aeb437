/*
 * Subscribes the device to each non-null Firebase Cloud Messaging topic in FcmTopics, but only
 * when Google Play services report SUCCESS. The subscriptions complete asynchronously, and each
 * outcome goes to a logger that does nothing.
 */
package app.util

import app.config.FcmTopics
import com.zenrarix.android.ABYAApplication
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging

object FcmTopicSubscriber {
    private fun logSubscription(topic: String, task: Task<Void>) {
        DebugLog.info("FCM", "subscribeToTopics $topic was subscribed? " + task.isSuccessful)
    }

    fun subscribeToTopics() {
        // Any exception, whether from the availability check or from FirebaseMessaging, is
        // swallowed; if one is thrown mid-loop, the later topics are not subscribed.
        try {
            val resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(ABYAApplication.instance)
            if (resultCode == ConnectionResult.SUCCESS) {
                DebugLog.info("FCM", "subscribeToTopics")
                for (topic in FcmTopics.topics) {
                    if (topic != null) {
                        FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnCompleteListener { task: Task<Void> ->
                            logSubscription(topic, task)
                        }
                    }
                }
            }
        } catch (ignore: Exception) {
        }
    }

}
