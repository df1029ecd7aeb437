package com.zenrarix.android

import com.zenrarix.android.ui.feedback.FeedbackViewModel
import nf.a_2
import org.koin.core.scope.Scope

/**
 * Builds FeedbackViewModel with one dependency resolved from scope by parameter type.
 */
internal object FeedbackViewModelFactory : (Scope, a_2) -> FeedbackViewModel {
  override fun invoke(scope: Scope, params: a_2) =
      FeedbackViewModel(
          scope.get(),
      )
}
