/*
 * Loads the games shown on a TV home screen and exposes them as read-only StateFlows for the UI to
 * observe. On creation it refreshes the game and popular data; when a user is logged in it also
 * refreshes last-played data and free-game flags. It then builds the category map and the
 * last-played, popular and free lists from the repositories. The private mutable flows are written
 * only inside fetchGames, and isLoading brackets the whole load.
 */
package com.zenrarix.android.ui.tv.viewmodel

import app.data.repository.SubscriptionRepository
import app.entity.GameEntity
import app.util.DebugLog
import com.zenrarix.android.data.GameRepository
import com.zenrarix.android.data.LastPlayedRepository
import com.zenrarix.android.data.PopularRepository
import com.zenrarix.android.data.api.model.toEntity
import com.zenrarix.android.ui.base.BaseViewModel
import com.zenrarix.android.ui.home.ProductPriority
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import java.util.Locale
import com.zenrarix.android.AuthHelper

class HomeTvViewModel(
    val gameRepository: GameRepository,
    val lastPlayedRepository: LastPlayedRepository,
    val popularRepository: PopularRepository,
    private val subscriptionsRepository: SubscriptionRepository
) : BaseViewModel() {

    /**
     * Starts true so observers see a loading state before the first fetch finishes, and becomes
     * false only after every list flow has been assigned.
     */
    private val _isLoading = MutableStateFlow(true)
    val isLoading = _isLoading.asStateFlow()

    private val _lastPlayedGames = MutableStateFlow<List<GameEntity>>(emptyList())
    val lastPlayedGames: StateFlow<List<GameEntity>> = _lastPlayedGames.asStateFlow()

    private val _popularGames = MutableStateFlow<List<GameEntity>>(emptyList())
    val popularGames: StateFlow<List<GameEntity>> = _popularGames.asStateFlow()

    private val _freeToPlayGames = MutableStateFlow<List<GameEntity>>(emptyList())
    val freeToPlayGames: StateFlow<List<GameEntity>> = _freeToPlayGames.asStateFlow()

    private val _gamesByCategory = MutableStateFlow<Map<String, List<GameEntity>>>(emptyMap())
    val gamesByCategory: StateFlow<Map<String, List<GameEntity>>>
        get() = _gamesByCategory.asStateFlow()

    /**
     * Each instance loads once at construction; nothing in this class reloads later.
     */
    init {
        fetchGames()
    }

    // Groups games by their first tag, falling back to the rating category.
    private fun groupGames(games: List<GameEntity>): Map<String, List<GameEntity>> =
        games.groupBy { it.tags?.firstOrNull() ?: it.ratingCategory!! }

    /**
     * Refreshes run before the reads, because the getters below read whatever the repositories
     * hold after those refreshes. Free flags are set in handleFreeGames before getFreeToPlayGames
     * filters on them.
     */
    private fun fetchGames() {
        launchDataLoad {
            _isLoading.value = true

            withContext(Dispatchers.IO) {
                gameRepository.fetchGames()
                popularRepository.refreshPopular()
                if (AuthHelper.getInstance()?.isLoggedIn() == true) {
                    lastPlayedRepository.fetchLastPlayed()
                    handleFreeGames()
                }

                _gamesByCategory.value =
                    groupGames(gameRepository.getAllGames())

                _lastPlayedGames.value = getLastPlayedGames()
                _popularGames.value = getFeaturedGames()
                _freeToPlayGames.value = getFreeToPlayGames()
                _isLoading.value = false
            }
        }
    }

    /**
     * Keeps the order of the popular list, resolving each popular id to a full game through
     * gameRepository.getGame.
     */
    private suspend fun getFeaturedGames(): List<GameEntity> {
        val games = mutableListOf<GameEntity>()
        for (popular in popularRepository.getPopular()) {
            val game = gameRepository.getGame(popular.id)
            games += game
        }
        DebugLog.info(LOG, "popular $games")
        return games
    }

    /**
     * Returns an empty list when no user is logged in, matching fetchGames, which skips
     * handleFreeGames in that case.
     */
    private suspend fun getFreeToPlayGames(): List<GameEntity> {
        if (!AuthHelper.getInstance()!!.isLoggedIn()) {
            return emptyList()
        }

        // A null free counts as not free.
        val games = gameRepository.getAllGames().filter { it.free == true }
        DebugLog.info(LOG, "free $games")
        return games
    }

    /**
     * Same login guard as above; each last-played id is resolved to a game, keeping the
     * repository's order.
     */
    private suspend fun getLastPlayedGames(): List<GameEntity> {
        if (!AuthHelper.getInstance()!!.isLoggedIn()) {
            return emptyList()
        }
        val auxLastPlayed = lastPlayedRepository.getLastPlayed()
        DebugLog.info(LOG, "lastPlayed auxLastPlayed $auxLastPlayed")
        val games = mutableListOf<GameEntity>()
        for (lastPlayed in auxLastPlayed) {
            val game = gameRepository.getGame(lastPlayed.id)
            games += game
        }
        DebugLog.info(LOG, "lastPlayed $games")
        return games
    }

    private suspend fun handleFreeGames() {
        try {
            // True if any subscription has partner_id "ABYA", compared after uppercasing with
            // Locale.ROOT so "abya" also matches, and a session_priority equal to the FREE
            // ordinal. A null response body gives false.
            val isFreeSubscribed = subscriptionsRepository.getSubscriptions().body()
                ?.any {
                    it.price?.product?.partner_id?.uppercase(Locale.ROOT) == "ABYA" &&
                            it.price?.product?.metadata?.session_priority == ProductPriority.FREE.ordinal
                } ?: false

            // A null result leaves the stored free flags unchanged.
            val freeGames = gameRepository.fetchFreeGames() ?: return
            freeGames.forEach {
                gameRepository.setGameFree(it.toEntity(isFreeSubscribed))
            }
        } catch (e: Exception) {
            DebugLog.debugWithThrowable("HomeUseCase", "free", e)
        }
    }

    companion object {
        private const val LOG = "HomeTvViewModel"
    }
}
