/*
 * Creates a FeedbackViewModel for Koin, fetching its single dependency from the given scope by its
 * inferred type.
 */
package com.zenrarix.android

import com.zenrarix.android.ui.feedback.FeedbackViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FeedbackViewModelFactory : (Scope, ParametersHolder) -> FeedbackViewModel {
  override fun invoke(scope: Scope, params: ParametersHolder) =
      FeedbackViewModel(
          scope.get(),
      )
}
