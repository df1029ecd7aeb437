/*
 * Builds a DetailsTvViewModel for the TV module's registration, taking GameRepository and API from
 * the requesting scope.
 */
package com.zenrarix.android

import com.zenrarix.android.data.GameRepository
import com.zenrarix.android.data.api.API
import com.zenrarix.android.ui.tv.viewmodel.DetailsTvViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DetailsTvViewModelDefinition : Function2<Scope, ParametersHolder, DetailsTvViewModel> {
    /**
     * The parameters holder goes unused, so callers cannot supply either dependency directly.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = DetailsTvViewModel(
                gameRepository = scope.get<GameRepository>(),
                api = scope.get<API>()
            )
}
