package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id is generated on insert; Room treats 0 as unset and assigns a new one. nid is a separate
 * stored column and is not the row key.
 */
@Entity
class NotificationEntity(
    @PrimaryKey(autoGenerate = true) private val id: Int,
    @ColumnInfo private val title: String,
    @ColumnInfo private val body: String,
    @ColumnInfo private val nid: Int
) {
    fun getBody(): String {
        return body
    }

    /**
     * Returns the row id. The nid column is exposed through getNotifId.
     */
    fun getNotificationId(): Int {
        return id
    }

    fun getNotifId(): Int {
        return nid
    }

    fun getTitle(): String {
        return title
    }

    /**
     * The id is compared too, so an unsaved copy with id 0 never equals its stored row.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationEntity) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (body != other.body) return false
        if (nid != other.nid) return false

        return true
    }

    /**
     * Hashes the same four fields as equals, in the same order.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + title.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + nid
        return result
    }

    override fun toString(): String {
        return "AbyaNotification(id=$id, title=$title, body=$body, nid=$nid)"
    }
}
