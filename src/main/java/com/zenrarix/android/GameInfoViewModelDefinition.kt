package com.zenrarix.android

import com.zenrarix.android.data.GameRepository
import com.zenrarix.android.data.api.API
import com.zenrarix.android.ui.game.GameInfoViewModel

import app.data.repository.AuthRepository
import app.data.repository.ProfileRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GameInfoViewModelDefinition : (Scope, ParametersHolder) -> GameInfoViewModel {
    /**
     * Every repository and the API come from the scope; parameters passed by the caller are
     * ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GameInfoViewModel = GameInfoViewModel(
        gameRepository = scope.get<GameRepository>(),
        api = scope.get<API>(),
        profileRepository = scope.get<ProfileRepository>(),
        kcRepository = scope.get<AuthRepository>()
    )
}
