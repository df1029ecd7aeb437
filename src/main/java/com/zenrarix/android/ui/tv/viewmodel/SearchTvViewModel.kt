package com.zenrarix.android.ui.tv.viewmodel

import androidx.lifecycle.viewModelScope
import app.entity.GameEntity
import com.zenrarix.android.data.GameRepository
import com.zenrarix.android.ui.base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * A view model that holds the search query and the games matching it.
 */
class SearchTvViewModel(
    private val gameRepository: GameRepository,
) : BaseViewModel() {

    // current query the user has entered
    private val queryState = MutableStateFlow<String>("")
    val query = queryState.asStateFlow()

    // the apps games model
    private val gamesState = MutableStateFlow<List<GameEntity>>(emptyList())
    val games = gamesState.asStateFlow()

    // the one collector that publishes games: each new query replaces it
    private var filterJob: Job? = null

    init {
        // Publishes the full list at creation, so the screen shows games before any query is
        // typed.
        observeGames()
    }

    // loads all the games whose title matches the query
    private fun loadGamesBasedOnQuery(query: String) {
        filterJob?.cancel()
        filterJob = viewModelScope.launch {
            // Only the empty string takes this branch; a whitespace-only query is matched
            // literally against titles.
            if (query.isEmpty() && query.isBlank()) {
                gameRepository.observeGamesFlow().collect {
                    gamesState.value = it
                }
            } else {
                gameRepository.observeGamesFlow().collect {
                    // Case-insensitive substring match, so "zel" matches "Zelda"; every title must
                    // be non-null here.
                    gamesState.value = it.filter { game ->
                        game.title!!.contains(query, ignoreCase = true)
                    }
                }
            }
        }
    }

    // observes the games from the repository
    fun observeGames() {
        filterJob?.cancel()
        filterJob = viewModelScope.launch {
            gameRepository.observeGamesFlow().collect {
                gamesState.value = it
            }
        }
    }

    // updates the query on search bar
    fun updateQuery(query: String) {
        // The query is stored before filtering starts, so query reflects the typed text at
        // once.
        queryState.value = query
        loadGamesBasedOnQuery(query)
    }

    fun getGameRepository(): GameRepository {
        return gameRepository
    }
}
