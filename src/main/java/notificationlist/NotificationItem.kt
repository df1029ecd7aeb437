package notificationlist

/** A stored push notification as the list shows it; notificationId is its row id (for delete). */
data class NotificationItem(val title: String, val body: String, val notificationId: Int)
