/*
 * Builds a SearchTvViewModel that needs only GameRepository from the requesting scope.
 */
package com.zenrarix.android

import com.zenrarix.android.data.GameRepository
import com.zenrarix.android.ui.tv.viewmodel.SearchTvViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchTvViewModelDefinition : Function2<Scope, ParametersHolder, SearchTvViewModel> {
    /**
     * Injection parameters are never read here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SearchTvViewModel(
                gameRepository = scope.get<GameRepository>()
            )
}
