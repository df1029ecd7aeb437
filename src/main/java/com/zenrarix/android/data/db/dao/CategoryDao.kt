package com.zenrarix.android.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.Category2

@Dao
interface CategoryDao {

    /**
     * Rows with an existing primary key are replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(data: List<Category2>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: Category2)


    /**
     * A one-shot read; an empty table gives an empty list.
     */
    @Query(value = "SELECT * FROM category")
    suspend fun get(): List<Category2>

    @Query(value = "DELETE FROM category")
    fun delete()

}
