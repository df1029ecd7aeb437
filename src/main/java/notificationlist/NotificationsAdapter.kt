/*
 * Renders notifications as list rows. onCreateViewHolder inflates notification_item, and
 * onBindViewHolder hands the item at the position in the inherited items list to the holder. The
 * holder fills the title and body, and when delete is tapped it passes the notification's id to
 * the IDeleteNotification given to the constructor.
 */
package notificationlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import base.BaseListAdapter
import base.BaseViewHolder
import com.zenrarix.android.R
import com.zenrarix.android.ui.notifications.IDeleteNotification

/** The stored notifications: title, body and a delete button that asks the host to delete the row. */
class NotificationsAdapter(private val deleter: IDeleteNotification) : BaseListAdapter<BaseViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        NotificationViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.notification_item, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class NotificationViewHolder(view: View) : BaseViewHolder(view) {
        override fun bind(item: Any) {
            val notification = item as NotificationItem
            itemView.findViewById<TextView>(R.id.ni_tv_title).text = notification.title
            itemView.findViewById<TextView>(R.id.ni_tv_body).text = notification.body
            // The listener is set again on every bind, so a recycled row's button deletes the
            // notification it now shows, not one it showed earlier.
            itemView.findViewById<Button>(R.id.ni_bt_delete).setOnClickListener {
                deleter.delete(notification.notificationId)
            }
        }
    }
}
