package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Plain class, so instances with equal fields still compare unequal.
 */
@Entity
class PlayedGame(

    @PrimaryKey
    val id: Int,

    @ColumnInfo
    val titulo: String,

    @ColumnInfo
    val category: String,

    @ColumnInfo
    val ratingCategory: String,

    @ColumnInfo
    val lastPlayed: String
)
