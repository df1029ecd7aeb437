/*
 * Room access to the app_version table, where reads look only at the row whose id is 1.
 */
package com.zenrarix.android.data.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.entity.AppVersionEntity

@Dao
interface AppVersionDao {

    /**
     * Uses the default ABORT strategy, so inserting a row whose key already exists throws unless
     * deleteAppVersion ran first.
     */
    @Insert
    fun insert(appVersion: AppVersionEntity)

    @Query(value = "SELECT * FROM app_version WHERE id = 1")
    fun getAppVersion(): LiveData<AppVersionEntity?>

    @Query(value = "DELETE FROM app_version")
    fun deleteAppVersion()

}
