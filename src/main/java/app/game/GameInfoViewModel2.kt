/*
 * Exposes the repository's live list of game info entities. The LiveData is taken once, when the
 * view model is built.
 */
package app.game

import androidx.lifecycle.LiveData
import app.entity.GameInfoEntity
import com.zenrarix.android.data.GameRepository
import com.zenrarix.android.ui.base.BaseViewModel

class GameInfoViewModel2(gameRepository: GameRepository) : BaseViewModel() {

    val games: LiveData<List<GameInfoEntity>> = gameRepository.gameInfoLive()
}
