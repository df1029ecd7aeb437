/*
 * Room access to the video table of GameRef rows: single or bulk writes replace rows with equal
 * keys, one suspend read returns them all, and delete empties the table.
 */
package com.zenrarix.android.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.GameRef

@Dao
interface VideoDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insertAll(data: List<GameRef>)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insert(data: GameRef)

  @Query(value = "SELECT * FROM video")
  suspend fun get(): List<GameRef>

  @Query(value = "DELETE FROM video")
  fun delete()

}
