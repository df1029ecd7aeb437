/*
 * Koin factory for EulaViewModel that gives it the shared GameRepository.
 */
package com.zenrarix.android

import com.zenrarix.android.data.GameRepository
import com.zenrarix.android.ui.game.EulaViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EulaViewModelDefinition : (Scope, ParametersHolder) -> EulaViewModel {
    /**
     * Caller parameters are ignored; only the scope is read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): EulaViewModel = EulaViewModel(
        gameRepository = scope.get<GameRepository>()
    )
}
