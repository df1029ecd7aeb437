package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Column names are fixed by ColumnInfo, so a property can be renamed without touching the table. Both list columns
 * need a Room type converter.
 */
@Entity(tableName = "GameInfo")
data class GameInfoEntity(

    @PrimaryKey
    val id: Int,

    @ColumnInfo(name = "description_title")
    val descriptionTitle: String?,

    @ColumnInfo(name = "description_text")
    val descriptionText: String,

    @ColumnInfo
    val carroussel: List<String>,

    @ColumnInfo(name = "information_keys")
    val informationKeys: List<String>?,

    @ColumnInfo(name = "information_value")
    val informationValue: List<String>?,

    @ColumnInfo(name = "gamepad")
    val isGamepad: Boolean,

    @ColumnInfo(name = "rate_age")
    val rateAge: Int,

    @ColumnInfo(name = "rate_description")
    val rateDescription: String,

    @ColumnInfo
    val uuid: String
)
