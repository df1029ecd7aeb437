package com.zenrarix.android

import com.zenrarix.android.ui.home.HomeViewModel
import nf.a_2
import org.koin.core.scope.Scope

/**
 * HomeViewModel gets its one dependency from scope by type, throwing if none is defined.
 */
internal object HomeViewModelFactory : (Scope, a_2) -> HomeViewModel {
  override fun invoke(scope: Scope, params: a_2) =
      HomeViewModel(
          scope.get(),
      )
}
