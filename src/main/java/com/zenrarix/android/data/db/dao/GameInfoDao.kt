/*
 * Room access to the gameinfo table, holding per-game details keyed by id: rows are replaced on
 * conflict, read as a whole or by id, once or as a stream that re-emits on change.
 */
package com.zenrarix.android.data.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.GameInfoEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface GameInfoDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insertAll(data: List<GameInfoEntity>)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insert(data: GameInfoEntity)

  @Query(value = "SELECT * FROM gameinfo")
  fun getLive(): LiveData<List<GameInfoEntity>>

  /**
   * Emits again each time the gameinfo table changes.
   */
  @Query(value = "SELECT * FROM gameinfo WHERE id = :id")
  fun getFlow(id: Int): Flow<GameInfoEntity>

  /**
   * Neither suspend nor observable, so the query runs synchronously on the caller's thread.
   */
  @Query(value = "SELECT * FROM gameinfo")
  fun get(): List<GameInfoEntity>

  /**
   * Null when the id is absent.
   */
  @Query(value = "SELECT * FROM gameinfo WHERE id = :id")
  suspend fun get(id: Int): GameInfoEntity?

  @Query(value = "DELETE FROM GameInfo")
  fun delete()

}
