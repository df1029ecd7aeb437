/*
 * Room access to the billboard table, which is read as a single row.
 */
package com.zenrarix.android.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.BillboardEntity

@Dao
interface BillboardDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insert(data: BillboardEntity)

  /**
   * Without ORDER BY, LIMIT 1 returns whichever row SQLite yields first when several exist, and
   * null when the table is empty.
   */
  @Query(value = "SELECT * FROM billboard limit 1")
  suspend fun get(): BillboardEntity?

  @Query(value = "DELETE FROM billboard")
  fun delete()
}
