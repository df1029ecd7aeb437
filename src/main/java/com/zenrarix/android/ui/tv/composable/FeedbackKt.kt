package com.zenrarix.android.ui.tv.composable

import androidx.compose.runtime.Composable

// Shared composable lambdas of Feedback.kt.
object ComposableSingletonsFeedbackKt {
  /**
   * lambda1 is the feedback alert title; lambda2 is the hint text.
   */
  var lambda1: @Composable () -> Unit = { FeedbackKtLambda1() }

  var lambda2: @Composable () -> Unit = { FeedbackKtLambda2() }
}
