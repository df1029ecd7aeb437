/*
 * Constructs a HomeViewModel for Koin, taking its one dependency from the scope; the params holder
 * is not read.
 */
package com.zenrarix.android

import com.zenrarix.android.ui.home.HomeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeViewModelFactory : (Scope, ParametersHolder) -> HomeViewModel {
  override fun invoke(scope: Scope, params: ParametersHolder) =
      HomeViewModel(
          scope.get(),
      )
}
