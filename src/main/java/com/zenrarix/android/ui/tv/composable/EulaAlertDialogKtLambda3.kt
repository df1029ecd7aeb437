package com.zenrarix.android.ui.tv.composable

import androidx.compose.runtime.Composable

internal object EulaAlertDialogKtLambda3 {
  // Renders nothing.
  @Composable
  operator fun invoke() {
  }
}
