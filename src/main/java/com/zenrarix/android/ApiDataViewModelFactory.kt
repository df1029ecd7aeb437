package com.zenrarix.android

import apidata.ApiDataViewModel
import nf.a_2
import org.koin.core.scope.Scope

/**
 * ApiDataViewModel's single argument comes from scope; resolution fails if nothing matches.
 */
internal object ApiDataViewModelFactory : (Scope, a_2) -> ApiDataViewModel {
  override fun invoke(scope: Scope, params: a_2) =
      ApiDataViewModel(
          scope.get(),
      )
}
