package com.zenrarix.android.ui.tv.composable

import androidx.compose.runtime.Composable

// Shared composable lambdas of Dialog.kt.
object `ComposableSingletons$DialogKt` {
  /**
   * Being a var, reassigning it changes what every reader of this slot renders afterwards.
   */
  var lambda1: @Composable () -> Unit = { DialogKtLambda1() }
}
