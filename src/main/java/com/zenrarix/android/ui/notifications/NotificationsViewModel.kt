/*
 * Supplies the notification list from the repository and deletes entries by id on the IO
 * dispatcher inside launchRequest.
 */
package com.zenrarix.android.ui.notifications

import androidx.lifecycle.LiveData
import app.data.repository.NotificationRepository
import app.entity.NotificationEntity
import com.zenrarix.android.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NotificationsViewModel(
    val repo: NotificationRepository
) : BaseViewModel() {

    fun delete(id: Int){
        launchRequest {
            withContext(Dispatchers.IO){
                repo.deleteNotification(id)
            }
        }
    }

    /**
     * The getter calls the repository on every access; the fragment reads it once each time its
     * view is created.
     */
    val notifications: LiveData<List<NotificationEntity>>
        get() = repo.getNotifications()
}
