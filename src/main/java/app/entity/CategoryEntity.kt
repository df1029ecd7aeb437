/*
 * Defines the Room table category, one row per integer id, with a name column.
 */
package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "category")
data class CategoryEntity(

    @PrimaryKey
    val id: Int,

    @ColumnInfo
    val name: String
)
