/*
 * Room access to the category table, with replace-on-conflict writes, one suspend read of every
 * row and a delete that clears the whole table.
 */
package com.zenrarix.android.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.CategoryEntity

@Dao
interface CategoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(data: List<CategoryEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: CategoryEntity)


    /**
     * One-shot read, and an empty table gives an empty list.
     */
    @Query(value = "SELECT * FROM category")
    suspend fun get(): List<CategoryEntity>

    @Query(value = "DELETE FROM category")
    fun delete()

}
