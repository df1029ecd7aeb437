package com.zenrarix.android.ui.tv.composable

import androidx.compose.runtime.Composable

// Shared composable lambdas of ShortSession.kt.
object ComposableSingletonsShortSessionKt {
  /**
   * lambda1 and lambda3 are identical; lambda2 shows the feedback hint.
   */
  var lambda1: @Composable () -> Unit = { ShortSessionKtLambda1() }

  var lambda2: @Composable () -> Unit = { ShortSessionKtLambda2() }

  var lambda3: @Composable () -> Unit = { ShortSessionKtLambda3() }
}
