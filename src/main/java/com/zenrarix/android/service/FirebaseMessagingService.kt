/*
 * Turns each incoming push message into a system notification and saves its title and body to the
 * local notification table. onMessageReceived builds the notification on the application's channel
 * and posts it under an id taken from the current time. It then inserts a NotificationEntity
 * carrying that same id, so a stored row can be matched to the posted notification.
 */
package com.zenrarix.android.service

import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import com.zenrarix.android.ABYAApplication
import com.zenrarix.android.R
import com.google.firebase.messaging.RemoteMessage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.util.DebugLog
import app.entity.NotificationEntity
import com.zenrarix.android.data.db.dao.AbyaNotificationDao
import org.koin.android.ext.android.get

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    // Day, hour, minute and second of the current time, used as the notification id
    private fun generateNotificationId(): Int {
        // For example, the 31st at 23:59:59 formats as 31235959, which still fits in an Int, and
        // messages within the same second get the same id.
        val sdf = SimpleDateFormat("ddHHmmss", Locale.US)
        val now = Date()
        val timeString: String = sdf.format(now)
        // toInt drops a leading zero, so "05093007" becomes 5093007.
        return timeString.toInt()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        DebugLog.d("FirebaseMessagingService","otro mensaje ${message.data} ${message.notification?.title} ${message.notification?.body}")
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        DebugLog.d("FirebaseMessagingService", "gonna notify ")
        // Title and body come from the notification payload and are null when the message has
        // none; setAutoCancel makes a tap dismiss the notification.
        val notification = NotificationCompat.Builder(
            this,
            ABYAApplication.instance.channelId
        )
            .setSmallIcon(R.drawable.abya_logo_small)
            .setContentTitle(message.notification?.title)
            .setContentText(message.notification?.body)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)
        val notificationId = generateNotificationId()
        manager.notify(notificationId, notification.build())
        // Stored for the notifications screen (FCM calls this on a worker thread, off the main one).
        get<AbyaNotificationDao>().insert(
            NotificationEntity(0, message.notification?.title ?: "", message.notification?.body ?: "", notificationId)
        )

    }

}
