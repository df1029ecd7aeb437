/*
 * Room access to the game table and its free flag. Reads come in three forms over the same rows:
 * LiveData and Flow re-query whenever the table changes, while the suspend versions read once.
 * updateFree and removeFree change only the flag, so observers of the free lists pick up the new
 * set without reinserting games.
 */
package com.zenrarix.android.data.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.GameEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface GameDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(data: List<GameEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: GameEntity)


    @Query(value = "SELECT * FROM game")
    fun getLive(): LiveData<List<GameEntity>>

    @Query(value = "SELECT * FROM game")
    fun getFlow(): Flow<List<GameEntity>>

    @Query(value = "SELECT * FROM game")
    suspend fun get(): List<GameEntity>

    /**
     * Null when no row has that id.
     */
    @Query(value = "SELECT * FROM game WHERE id = :gameId")
    suspend fun get(gameId: Int): GameEntity?

    @Query(value = "SELECT * FROM game WHERE free == 1")
    fun getFreeLive(): LiveData<List<GameEntity>>

    /**
     * Room stores Boolean as 0 or 1, so the filter compares against 1.
     */
    @Query(value = "SELECT * FROM game WHERE free == 1")
    fun getFreeFlow(): Flow<List<GameEntity>>

    @Query(value = "DELETE FROM game")
    fun delete()

    @Query(value = "UPDATE game SET free = :free WHERE id = :id")
    fun updateFree(id: Int, free: Boolean)

    /**
     * Clears the flag on every free game in one statement; for example, three games with free = 1
     * all end at 0, and both free queries then emit an empty list.
     */
    @Query(value = "UPDATE game SET free = 0 WHERE free = 1")
    fun removeFree()

}
