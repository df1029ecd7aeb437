/*
 * Room entity for the banner table, keyed by gid, with value equality and a readable toString over
 * all four columns.
 */
package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "banner")
class BannerEntity(
    @PrimaryKey val gid: Int,
    @ColumnInfo val titulo: String?,
    @ColumnInfo val category: String?,
    @ColumnInfo val ratingCategory: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BannerEntity) return false

        if (gid != other.gid) return false
        if (titulo != other.titulo) return false
        if (category != other.category) return false
        if (ratingCategory != other.ratingCategory) return false

        return true
    }

    /**
     * A null titulo or category adds 0, which matches equals treating two nulls as equal;
     * ratingCategory is non-null here, unlike in BillboardEntity, so it is hashed directly.
     */
    override fun hashCode(): Int {
        var result = gid
        result = 31 * result + (titulo?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + ratingCategory.hashCode()
        return result
    }

    override fun toString(): String {
        return "Banner(gid=$gid, titulo=$titulo, category=$category, ratingCategory=$ratingCategory)"
    }
}
