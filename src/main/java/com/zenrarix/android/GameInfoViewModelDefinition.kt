package com.zenrarix.android

import com.zenrarix.android.data.GameRepository
import com.zenrarix.android.data.api.API
import com.zenrarix.android.ui.game.GameInfoViewModel

import repository.GameInfoRepository
import repository.ProfilesRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GameInfoViewModelDefinition : (Scope, ParametersHolder) -> GameInfoViewModel {
    /**
     * The billboardRepository parameter receives the GameInfoRepository singleton, not
     * BillboardRepository. Changing the type in this get changes which repository the view model
     * uses.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): GameInfoViewModel = GameInfoViewModel(
        gameRepository = scope.get<GameRepository>(),
        api = scope.get<API>(),
        billboardRepository = scope.get<GameInfoRepository>(),
        profilesRepository = scope.get<ProfilesRepository>()
    )
}
