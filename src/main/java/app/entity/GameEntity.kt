/*
 * Defines the Room table game, one row per integer id, with every other column nullable.
 */
package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Property title is stored in column titulo, and Room can store the tags list only through a
 * registered type converter.
 */
@Entity(tableName = "game")
data class GameEntity(

    @PrimaryKey
    val id: Int,

    @ColumnInfo(name = "titulo")
    val title: String?,

    @ColumnInfo
    val descripcion: String?,

    @ColumnInfo
    val indie: Boolean?,

    @ColumnInfo
    val ratingCategory: String?,

    @ColumnInfo
    val coverUrl: String?,

    @ColumnInfo
    val hoverUrl: String?,

    @ColumnInfo
    val tags: List<String>?,

    @ColumnInfo
    val uuid: String?,

    @ColumnInfo
    val free: Boolean?,

    @ColumnInfo
    val shortDescription: String?,

    @ColumnInfo
    val players: Int?,

    @ColumnInfo
    val rating: String?
)
