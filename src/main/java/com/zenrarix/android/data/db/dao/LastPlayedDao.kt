/*
 * Room access to the lastPlayed table of PlayedGame rows, with replace-on-conflict writes, an
 * observed read and a one-shot coroutine read of the same rows.
 */
package com.zenrarix.android.data.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.PlayedGame

@Dao
interface LastPlayedDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insert(lastPlayed: PlayedGame)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insertAll(lastPlayed: List<PlayedGame>)


  /**
   * Room re-runs this query after every write to lastPlayed.
   */
  @Query(value = "SELECT * FROM lastPlayed")
  fun get(): LiveData<List<PlayedGame>>

  /**
   * Same rows as get, read once for coroutine callers.
   */
  @Query(value = "SELECT * FROM lastPlayed")
  suspend fun getSuspend(): List<PlayedGame>

  @Query(value = "DELETE FROM lastPlayed")
  fun delete()

}
