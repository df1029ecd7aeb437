/*
 * Stores one row holding the app's version code; id defaults to 1, so every insert that gives no
 * explicit id targets that same primary key.
 */
package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "app_version")
class AppVersionEntity(
    @PrimaryKey val id: Int = 1,
    @ColumnInfo val versionCode: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppVersionEntity) return false

        if (id != other.id) return false
        if (versionCode != other.versionCode) return false

        return true
    }

    /**
     * Example: id 1 and versionCode 5 give 31 * 1 + 5 = 36.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + versionCode
        return result
    }

    override fun toString(): String {
        return "AppVersion(id=$id, versionCode=$versionCode)"
    }
}
