package com.zenrarix.android.ui.tv.composable

import androidx.compose.runtime.Composable

/**
 * A Kotlin object, so this empty content is one shared instance.
 */
internal object DialogKtLambda1 {
  // Renders nothing.
  @Composable
  operator fun invoke() {
  }
}
