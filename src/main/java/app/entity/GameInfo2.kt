package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Column names follow the property names, so renaming one renames the column. Both list columns
 * need a Room type converter.
 */
@Entity
data class GameInfo(

    @PrimaryKey
    val id: Int,

    @ColumnInfo
    val description_title: String?,

    @ColumnInfo
    val description_text: String,

    @ColumnInfo
    val carroussel: List<String>,

    @ColumnInfo
    val information_keys: List<String>?,

    @ColumnInfo
    val information_value: List<String>?,

    @ColumnInfo
    val gamepad: Boolean,

    @ColumnInfo
    val rate_age: Int,

    @ColumnInfo
    val rate_description: String,

    @ColumnInfo
    val uuid: String
)
