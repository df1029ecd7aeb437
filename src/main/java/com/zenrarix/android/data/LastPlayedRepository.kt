/*
 * Downloads the signed-in user's last-played game ids and stores them as PlayedGame rows with
 * empty text fields, which getLastPlayed reads back.
 */
package com.zenrarix.android.data

import com.zenrarix.android.data.api.API
import com.zenrarix.android.data.db.dao.LastPlayedDao
import app.entity.PlayedGame
import com.zenrarix.android.AuthHelper
import app.util.DebugLog

class LastPlayedRepository(
    private val api: API,
    private val lastPlayedDao: LastPlayedDao,
) {
    suspend fun getLastPlayed() = lastPlayedDao.getSuspend()

    /**
     * Returns without writing anything when there is no auth instance, access token or user id.
     * Any exception is caught and ignored, including a missing body or an id that toInt cannot
     * parse, so nothing is inserted.
     */
    suspend fun fetchLastPlayed() {
        try {
            val auth = AuthHelper.getOrCreateInstance() ?: return
            val accessToken = auth.accessToken ?: return
            DebugLog.info(TAG, "fetch")
            val userId = AuthHelper.getOrCreateInstance()!!.userId ?: return
            DebugLog.info(TAG, "fetch $userId")

            val res = api.centralZoneApi.lastPlayed(userId)
            DebugLog.info(TAG, "fetch ${res.body()}")
            val list = res.body()!!.map {
                PlayedGame(it.toInt(), "", "", "", "")
            }
            lastPlayedDao.insertAll(list)
        } catch (e: Exception) { }
    }

    companion object {
        private const val TAG = "LastPlayedRepository"
    }
}
