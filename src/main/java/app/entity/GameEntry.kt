/*
 * Defines the Room table Popular keyed by integer id; title is stored in column titulo, and
 * omitted text fields default to empty strings while null is still allowed.
 */
package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Popular")
class GameEntry(
    @PrimaryKey
    val id: Int,

    @ColumnInfo(name = "titulo")
    val title: String? = "",

    @ColumnInfo
    val category: String? = "",

    @ColumnInfo
    val ratingCategory: String? = ""
)
