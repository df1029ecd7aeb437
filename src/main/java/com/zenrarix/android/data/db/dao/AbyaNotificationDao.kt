/*
 * Room access to the stored notifications that the messaging service inserts, one row per received
 * message, whose screen observes them through LiveData that Room re-queries after each write to
 * the table.
 */
package com.zenrarix.android.data.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.NotificationEntity

@Dao
interface AbyaNotificationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: NotificationEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: List<NotificationEntity>)


    @Query(value = "SELECT * FROM abyaNotification")
    fun get(): LiveData<List<NotificationEntity>>

    @Query(value = "DELETE FROM abyaNotification")
    fun delete()

    /**
     * Removes only the row whose id matches, so an unknown id leaves the table unchanged.
     */
    @Query(value = "DELETE FROM abyaNotification WHERE id = :id")
    fun delete(id: Int)

}
