package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id is generated on insert; Room treats 0 as unset and assigns a new one. nid is a separate
 * stored column and is not the row key.
 */
@Entity(tableName = "AbyaNotification")
class NotificationEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val notificationId: Int,
    @ColumnInfo val title: String,
    @ColumnInfo val body: String,
    @ColumnInfo(name = "nid") val notifId: Int
) {
    /**
     * The id is compared too, so an unsaved copy with id 0 never equals its stored row.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationEntity) return false

        if (notificationId != other.notificationId) return false
        if (title != other.title) return false
        if (body != other.body) return false
        if (notifId != other.notifId) return false

        return true
    }

    /**
     * Hashes the same four fields as equals, in the same order.
     */
    override fun hashCode(): Int {
        var result = notificationId
        result = 31 * result + title.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + notifId
        return result
    }

    override fun toString(): String {
        return "AbyaNotification(id=$notificationId, title=$title, body=$body, nid=$notifId)"
    }
}
