/*
 * Keeps the search screen's game list. Each load fetches every game from the repository on the IO
 * dispatcher, maps the games to cards and posts the result to games, replacing the whole list.
 * postValue is used because the update happens off the main thread.
 */
package com.zenrarix.android.ui.search

import androidx.lifecycle.MutableLiveData
import com.zenrarix.android.data.GameRepository
import com.zenrarix.android.ui.base.BaseViewModel
import app.entity.toGameCard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchGameViewModel(val gameRepository: GameRepository) : BaseViewModel() {
    val games = MutableLiveData<List<Any>>()

    init {
        // Loading at construction fills the list before the user types anything.
        loadAllGames()
    }


    fun loadAllGames() {
        launchLoading {
            withContext(Dispatchers.IO) {
                val games = gameRepository.getAllGames()
                this@SearchGameViewModel.games.postValue(games.map { it.toGameCard() })

            }
        }
    }

    fun searchGames(search: String) {
        launchLoading {
            withContext(Dispatchers.IO) {
                val games = gameRepository.getAllGames()

                val filteredList =
                    games.filter { it.title?.lowercase()?.contains(search.lowercase()) == true }
                this@SearchGameViewModel.games.postValue(filteredList.map { it.toGameCard() })

            }
        }
    }

    fun refreshGames(forceRefresh: Boolean) {
        launchLoading(false) {
            withContext(Dispatchers.IO) {
                val games = gameRepository.getAllGames()
                this@SearchGameViewModel.games.postValue(games.map { it.toGameCard() })

            }
        }
    }


}
