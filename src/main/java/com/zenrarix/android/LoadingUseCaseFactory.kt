/*
 * Constructs a LoadingUseCase for Koin; each of its three constructor arguments is looked up in
 * the scope by inferred type.
 */
package com.zenrarix.android

import com.zenrarix.android.ui.loading.LoadingUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadingUseCaseFactory : (Scope, ParametersHolder) -> LoadingUseCase {
  override fun invoke(scope: Scope, params: ParametersHolder) =
      LoadingUseCase(
          scope.get(),
          scope.get(),
          scope.get()
      )
}
