package app.game

import androidx.lifecycle.LiveData
import app.entity.Game2
import com.zenrarix.android.data.GameRepository
import com.zenrarix.android.ui.base.BaseViewModel

class GameCategoryViewModel(gameRepository: GameRepository) : BaseViewModel() {

    /**
     * The categories list holds Game2 items from observeGamesLive, not GameInfo2.
     */
    val categories: LiveData<List<Game2>> = gameRepository.observeGamesLive()
}
