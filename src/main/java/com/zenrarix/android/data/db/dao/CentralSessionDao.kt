/*
 * Room access to the central_session table: sessions are written from coroutines with
 * replace-on-conflict, and readers observe the whole table as LiveData, which Room refreshes after
 * each write.
 */
package com.zenrarix.android.data.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.game.db.CentralSessionEntity

@Dao
interface CentralSessionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSession(session: CentralSessionEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSessions(sessions: List<CentralSessionEntity>)

    @Query(value = "SELECT * FROM central_session")
    fun getAllSessions(): LiveData<List<CentralSessionEntity>>

    /**
     * Blocking rather than suspend, and observers of getAllSessions then receive an empty list.
     */
    @Query(value = "DELETE FROM central_session")
    fun delete()

}
