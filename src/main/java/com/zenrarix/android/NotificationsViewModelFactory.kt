/*
 * Constructs a NotificationsViewModel for Koin, resolving its single constructor argument from the
 * scope by inferred type and ignoring params.
 */
package com.zenrarix.android

import com.zenrarix.android.ui.notifications.NotificationsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationsViewModelFactory : (Scope, ParametersHolder) -> NotificationsViewModel {
  override fun invoke(scope: Scope, params: ParametersHolder) =
      NotificationsViewModel(
          scope.get(),
      )
}
