/*
 * Room access to the abyagamepad table: rows go in one at a time or as a list, are read back as a
 * full list, and are all removed together.
 */
package com.zenrarix.android.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.GamepadEntity

@Dao
interface ABYAGamepadDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(gamepad: GamepadEntity)

    /**
     * Not a suspend function, so it blocks the calling thread until every row is written.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(gamepadEntity: List<GamepadEntity>)


    @Query(value = "SELECT * FROM abyagamepad")
    suspend fun get(): List<GamepadEntity>

    @Query(value = "DELETE FROM abyagamepad")
    fun delete()

}
