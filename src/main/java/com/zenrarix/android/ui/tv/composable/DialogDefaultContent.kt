package com.zenrarix.android.ui.tv.composable

import androidx.compose.runtime.Composable

// Content slots of the TV dialog.
object DialogDefaultContent {
  /**
   * Being a var, reassigning it changes what every reader of this slot renders afterwards.
   */
  var empty: @Composable () -> Unit = { EmptyDialogContent() }
}

/**
 * A Kotlin object, so this empty content is one shared instance.
 */
internal object EmptyDialogContent {
  // Renders nothing.
  @Composable
  operator fun invoke() {
  }
}
