/*
 * Builds a TvLoadingViewModel from SessionRepository, GameRepository and API, each resolved from
 * the requesting Koin scope when the view model is requested.
 */
package com.zenrarix.android

import com.zenrarix.android.data.GameRepository
import com.zenrarix.android.data.SessionRepository
import com.zenrarix.android.data.api.API
import com.zenrarix.android.ui.tv.viewmodel.TvLoadingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TvLoadingViewModelDefinition : Function2<Scope, ParametersHolder, TvLoadingViewModel> {
    /**
     * Arguments are named, so the constructor's parameter order does not matter here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = TvLoadingViewModel(
                sessionRepository = scope.get<SessionRepository>(),
                gameRepository = scope.get<GameRepository>(),
                api = scope.get<API>()
            )
}
