package com.zenrarix.android

import com.zenrarix.android.ui.notifications.NotificationsViewModel
import nf.a_2
import org.koin.core.scope.Scope

/**
 * NotificationsViewModel's single constructor argument comes from scope, resolved by declared
 * type.
 */
internal object NotificationsViewModelFactory : (Scope, a_2) -> NotificationsViewModel {
  override fun invoke(scope: Scope, params: a_2) =
      NotificationsViewModel(
          scope.get(),
      )
}
