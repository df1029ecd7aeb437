/*
 * Koin factory that builds a SearchGameViewModel around the shared GameRepository.
 */
package com.zenrarix.android

import com.zenrarix.android.data.GameRepository
import com.zenrarix.android.ui.search.SearchGameViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchGameViewModelDefinition : (Scope, ParametersHolder) -> SearchGameViewModel {
    /**
     * Parameters passed by the caller are not used, and each call returns a new instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchGameViewModel =
        SearchGameViewModel(gameRepository = scope.get<GameRepository>())
}
