/*
 * Room access to the profile table, read as one observed row.
 */
package com.zenrarix.android.data.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.ProfileEntity

@Dao
interface ProfileDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insert(profile: ProfileEntity)

  /**
   * Emits null while the table is empty, for example right after delete.
   */
  @Query(value = "SELECT * FROM profile limit 1")
  fun get(): LiveData<ProfileEntity?>

  @Query(value = "DELETE FROM profile")
  fun delete()
}
