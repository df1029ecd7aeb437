/*
 * Room access to the popular table of GameEntry rows: writes replace rows with equal keys, and the
 * rows can be observed as LiveData or read once from a coroutine.
 */
package com.zenrarix.android.data.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.GameEntry

@Dao
interface PopularDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insert(popular: GameEntry)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insertAll(populars: List<GameEntry>)


  @Query(value = "SELECT * FROM popular")
  fun get(): LiveData<List<GameEntry>>

  @Query(value = "SELECT * FROM popular")
  suspend fun getSuspend(): List<GameEntry>

  /**
   * Clears all rows, and any get observer then receives an empty list.
   */
  @Query(value = "DELETE FROM popular")
  fun delete()

}
