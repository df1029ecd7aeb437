/*
 * Defines the Room table video keyed by gid, with three required text columns named after their
 * properties.
 */
package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "video")
class GameRef(

    @PrimaryKey
    val gid: Int,

    @ColumnInfo
    val titulo: String,

    @ColumnInfo
    val category: String,

    @ColumnInfo
    val ratingCategory: String
)
