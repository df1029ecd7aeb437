/*
 * Passes notification deletes by id and list reads straight to AbyaNotificationDao, returning the
 * DAO's LiveData unchanged.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import app.entity.NotificationEntity
import com.zenrarix.android.data.db.dao.AbyaNotificationDao

class NotificationRepository (private val dao: AbyaNotificationDao) {

    fun deleteNotification(notificationId: Int) {
             dao.delete(notificationId)

    }

    fun getNotifications(): LiveData<List<NotificationEntity>> {
        return dao.get()
    }
}
