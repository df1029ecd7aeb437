/*
 * Constructs a LandingViewModel for Koin, resolving its four constructor arguments from the scope
 * by the type each position expects.
 */
package com.zenrarix.android

import com.zenrarix.android.ui.landing.LandingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LandingViewModelFactory : (Scope, ParametersHolder) -> LandingViewModel {
  override fun invoke(scope: Scope, params: ParametersHolder) =
      LandingViewModel(
          scope.get(),
          scope.get(),
          scope.get(),
          scope.get(),
      )
}
