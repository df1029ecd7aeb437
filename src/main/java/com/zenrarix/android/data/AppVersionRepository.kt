/*
 * Refreshes a single stored latest-version record from the CDN API and exposes it from the local
 * database as observable data. Callers run fetch to update the record and observe appVersion to
 * see changes.
 */
package com.zenrarix.android.data

import androidx.lifecycle.LiveData
import app.entity.AppVersionEntity
import com.zenrarix.android.data.api.API
import com.zenrarix.android.data.db.dao.AppVersionDao

class AppVersionRepository(
    private val api: API,
    private val appVersionDao: AppVersionDao
) {
    suspend fun fetch() {

        // We obly keep 1 record at any point in time
        appVersionDao.deleteAppVersion()

        var response = api.getAbyaCdn().latestVersion()

        // A null body is stored as version code 0.
        var latestVersion = response.body() ?: 0

        appVersionDao.insert(AppVersionEntity(versionCode = latestVersion))
    }

    val appVersion: LiveData<AppVersionEntity?>
        get() {
            return appVersionDao.getAppVersion()
        }
}
