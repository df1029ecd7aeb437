package com.zenrarix.android

import com.zenrarix.android.ui.loading.LoadingUseCase
import nf.a_2
import org.koin.core.scope.Scope

/**
 * Three constructor arguments, each resolved from scope by its declared parameter type.
 */
internal object LoadingUseCaseFactory : (Scope, a_2) -> LoadingUseCase {
  override fun invoke(scope: Scope, params: a_2) =
      LoadingUseCase(
          scope.get(),
          scope.get(),
          scope.get()
      )
}
