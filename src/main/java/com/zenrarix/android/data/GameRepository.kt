/*
 * Keeps the local game and game-info tables in step with the CDN's "prod" catalogue and exposes
 * them as flows and LiveData. fetchGames, fetchFreeGames and fetchGameInfo take the language from
 * the device locale, fall back to "en", and send it to the CDN only when it is not English. Reads
 * go straight to the DAOs, so observers see whatever the last fetch with a body stored.
 */
package com.zenrarix.android.data

import com.zenrarix.android.data.api.API
import com.zenrarix.android.data.api.model.EulaBody
import com.zenrarix.android.data.api.model.Game
import com.zenrarix.android.data.api.model.toEntity
import com.zenrarix.android.data.db.dao.GameDao
import com.zenrarix.android.data.db.dao.GameInfoDao
import app.entity.GameEntity
import kotlinx.coroutines.flow.Flow
import app.util.DeviceInfo

class GameRepository(
    private val api: API,
    private val gameDao: GameDao,
    private val gameInfoDao: GameInfoDao,
) {
    suspend fun fetchGames() {
        val language = DeviceInfo.locale?.language ?: "en"
        val gamesResponse = if (language != "en") {
            api.abyaCdn.games("prod", language)
        } else {
            api.abyaCdn.games("prod")
        }
        // A response with no body leaves the stored games unchanged.
        gamesResponse.body()?.run {
            // Every stored game is deleted before the insert, so the table ends up holding exactly
            // the fetched list, and an empty list empties it.
            gameDao.delete()
            gameDao.insertAll(
                map { it.toEntity() }
            )
        }
    }

    fun observeGamesFlow() = gameDao.getFlow()

    // Same flow as observeGamesFlow
    fun gamesFlow(): Flow<List<GameEntity>> = observeGamesFlow()

    fun observeGamesLive() = gameDao.getLive()
    fun observeFreeGamesLive() = gameDao.getFreeLive()

    suspend fun getAllGames(): List<GameEntity> = gameDao.get()

    /**
     * Throws NullPointerException when no game with this id is stored.
     */
    suspend fun getGame(gameId: Int): GameEntity = gameDao.get(gameId)!!

    suspend fun supportsGamepad(gameId: Int): Boolean {
        var locale = DeviceInfo.locale?.language
        if (locale == null) {
            locale = "en"
        }
        // Unlike the other fetches, this call passes "en" explicitly rather than leaving the
        // language out.
        val gameInfo = api.abyaCdn.gameInfo(gameId, "prod", locale)
        // A response with no body counts as full gamepad support.
        return gameInfo.body()?.fullGamepadSupported ?: true
    }

    suspend fun fetchFreeGames(): List<Game>? {
        val language = DeviceInfo.locale?.language ?: "en"
        val freeGamesResponse = if (language == "en") {
            api.abyaCdn.free("prod")
        } else {
            api.abyaCdn.free("prod", language)
        }
        // Free flags are cleared only when a list came back. The fetched list is only returned,
        // never stored here.
        if (freeGamesResponse.body() != null) gameDao.removeFree()
        return freeGamesResponse.body()
    }

    suspend fun setGameFree(game: GameEntity) {
        // A null free flag is written as false.
        gameDao.updateFree(game.id, game.free ?: false)
    }

    fun gameInfoLive() = gameInfoDao.getLive()

    fun observeGameInfo(gameId: Int) = gameInfoDao.getFlow(gameId)

    suspend fun fetchGameInfo(gameId: Int) {
        val language = DeviceInfo.locale?.language ?: "en"
        val gameInfoRes = if (language != "en") {
            api.abyaCdn.gameInfo(gameId, "prod", language)
        } else {
            api.abyaCdn.gameInfo(gameId, "prod")
        }
        gameInfoRes.body()?.run {
            // Stores one row keyed by gameId; this runs only when the response has a body.
            gameInfoDao.insert(this.toEntity(gameId))
        }
    }

    /**
     * Sends all the ids, nulls included, in a single EulaBody and returns the API result
     * unchanged.
     */
    suspend fun acceptEulas(gameId: String, eulas: List<String?>) =
        api.authCoreApi.gameEulas(gameId, EulaBody(eulas))
}
