package com.zenrarix.android.ui.tv.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Shared composable lambdas of EulaAlertDialog.kt.
object ComposableSingletonsEulaAlertDialogKt {
  /**
   * lambda1 and lambda5 render the same title text with identical layout and style.
   */
  var lambda1: @Composable () -> Unit = { EulaAlertDialogKtLambda1() }

  var lambda2: @Composable () -> Unit = { EulaAlertDialogKtLambda2() }

  var lambda3: @Composable () -> Unit = { EulaAlertDialogKtLambda3() }

  var lambda4: @Composable () -> Unit = { EulaAlertDialogKtLambda4() }

  var lambda5: @Composable () -> Unit = { EulaAlertDialogKtLambda5() }

  /**
   * Only this slot has a RowScope receiver; the others take none.
   */
  var lambda6: @Composable RowScope.() -> Unit = { EulaAlertDialogKtLambda6() }
}
