/*
 * Maps a stored notification entity to a list item of title, body and id.
 */
package com.zenrarix.android.ui.notifications

import app.entity.NotificationEntity
import notificationlist.NotificationItem

fun NotificationEntity.toNotificationItem(): NotificationItem{
    return NotificationItem(title, body, notificationId)
}
