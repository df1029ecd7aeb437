/*
 * Constructs a LoadingViewModel for Koin, resolving its single constructor argument from the
 * scope; each invocation builds a new instance.
 */
package com.zenrarix.android

import com.zenrarix.android.ui.loading.LoadingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadingViewModelFactory : (Scope, ParametersHolder) -> LoadingViewModel {
  override fun invoke(scope: Scope, params: ParametersHolder) =
      LoadingViewModel(
          scope.get(),
      )
}
