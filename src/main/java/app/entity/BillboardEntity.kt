/*
 * Room entity for the billboard table, keyed by gid; it has the same four columns as BannerEntity,
 * but every text column may be null.
 */
package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "billboard")
class BillboardEntity(
    @PrimaryKey val gid: Int,
    @ColumnInfo val titulo: String?,
    @ColumnInfo val category: String?,
    @ColumnInfo val ratingCategory: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BillboardEntity) return false

        if (gid != other.gid) return false
        if (titulo != other.titulo) return false
        if (category != other.category) return false
        if (ratingCategory != other.ratingCategory) return false

        return true
    }

    /**
     * Each null column adds 0, so equal objects, including those with matching nulls, always hash
     * alike; example: gid 2 with all three columns null gives ((2 * 31) * 31) * 31 = 59582.
     */
    override fun hashCode(): Int {
        var result = gid
        result = 31 * result + (titulo?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (ratingCategory?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Billboard(gid=$gid, titulo=$titulo, category=$category, ratingCategory=$ratingCategory)"
    }
}
