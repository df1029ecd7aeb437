/*
 * Holds the repository's live list of game info entities. It is obtained once, at construction.
 */
package app.game

import androidx.lifecycle.LiveData
import app.entity.GameInfoEntity
import com.zenrarix.android.data.GameRepository
import com.zenrarix.android.ui.base.BaseViewModel

class GameListViewModel(gameRepository: GameRepository) : BaseViewModel() {

    val games: LiveData<List<GameInfoEntity>> = gameRepository.gameInfoLive()
}
