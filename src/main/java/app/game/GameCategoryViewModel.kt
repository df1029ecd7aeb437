package app.game

import androidx.lifecycle.LiveData
import app.entity.GameEntity
import com.zenrarix.android.data.GameRepository
import com.zenrarix.android.ui.base.BaseViewModel

class GameCategoryViewModel(gameRepository: GameRepository) : BaseViewModel() {

    /**
     * The categories list holds GameEntity items from observeGamesLive, not GameInfoEntity.
     */
    val categories: LiveData<List<GameEntity>> = gameRepository.observeGamesLive()
}
