/*
 * Room access to the banner table: lists are written with replace-on-conflict, so a row with an
 * existing key overwrites the old one, and one suspend call reads every row.
 */
package com.zenrarix.android.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.BannerEntity

@Dao
interface BannerDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(data: List<BannerEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: BannerEntity)


    /**
     * An empty table gives an empty list, not null.
     */
    @Query(value = "SELECT * FROM banner")
    suspend fun get(): List<BannerEntity>

    @Query(value = "DELETE FROM banner")
    fun delete()

}
