/*
 * Constructs a HomeUseCase for Koin by resolving all nine constructor arguments from the scope,
 * each by the type its position expects; Koin's get throws if any type lacks a definition.
 */
package com.zenrarix.android

import com.zenrarix.android.ui.home.HomeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeUseCaseFactory : (Scope, ParametersHolder) -> HomeUseCase {
  override fun invoke(scope: Scope, params: ParametersHolder) =
      HomeUseCase(
          scope.get(),
          scope.get(),
          scope.get(),
          scope.get(),
          scope.get(),
          scope.get(),
          scope.get(),
          scope.get(),
          scope.get()
      )
}
