/*
 * Defines the Room table LastPlayed, one row per integer id; title is stored in column titulo, and
 * lastPlayed is held as plain text.
 */
package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "LastPlayed")
class PlayedGame(

    @PrimaryKey
    val id: Int,

    @ColumnInfo(name = "titulo")
    val title: String,

    @ColumnInfo
    val category: String,

    @ColumnInfo
    val ratingCategory: String,

    @ColumnInfo
    val lastPlayed: String
)
