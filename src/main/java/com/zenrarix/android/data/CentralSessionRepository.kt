/*
 * Mirrors a user's sessions from the central zone API into the local database, replacing earlier
 * rows on each fetch. It exposes them as LiveData, so observers see the new rows after inserts,
 * and clear empties the table directly.
 */
package com.zenrarix.android.data

import androidx.lifecycle.LiveData
import app.data.repository.toSession
import app.game.db.CentralSessionEntity
import app.util.DebugLog
import com.zenrarix.android.data.api.API
import com.zenrarix.android.data.db.dao.CentralSessionDao

class CentralSessionRepository(
    private val centralSessionDao: CentralSessionDao,
    private val api: API
){

    fun clear(){
        centralSessionDao.delete()
    }

    suspend fun fetch(userId: String) {


        try {

            DebugLog.info(javaClass.name, "fetch() ")

            // Rows are deleted before the request, so an unsuccessful response, a null body or a
            // caught exception leaves the table empty.
            centralSessionDao.delete()

            val sessionsResponse = api.getCentralZoneApi().sessions(userId)

            DebugLog.info(javaClass.name, "fetch() sessionsResponse $sessionsResponse")

            if (sessionsResponse.isSuccessful) {
                // A null body returns early with nothing inserted.
                val sessions = sessionsResponse.body()?.map { it.toSession() } ?: return

                centralSessionDao.insertSessions(sessions)
            }


        } catch (e: Exception) {
           // Any exception is logged and swallowed, so callers never see fetch fail.
           DebugLog.debugWithThrowable(javaClass.name, "fetch",  e)
        }


    }


    fun sessions(): LiveData<List<CentralSessionEntity>> {
        return centralSessionDao.getAllSessions()
    }


}
