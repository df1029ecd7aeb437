package com.zenrarix.android

import com.zenrarix.android.ui.home.HomeUseCase
import nf.a_2
import org.koin.core.scope.Scope

/**
 * Nine scope.get() calls, one per HomeUseCase constructor parameter; each infers its type from
 * position.
 */
internal object HomeUseCaseFactory : (Scope, a_2) -> HomeUseCase {
  override fun invoke(scope: Scope, params: a_2) =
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
