/*
 * Defines the Room table profile keyed by the username string; every other column is nullable, and
 * birthday is held as text.
 */
package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "profile")
data class ProfileEntity(

    @PrimaryKey
    val username: String,

    @ColumnInfo
    val profileName: String?,

    @ColumnInfo
    val realName: String?,

    @ColumnInfo
    val birthday: String?,

    @ColumnInfo
    val countryName: String?
)
