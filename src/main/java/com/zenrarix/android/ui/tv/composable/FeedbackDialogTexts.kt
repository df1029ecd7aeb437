/*
 * Supplies the feedback dialog's title and hint as replaceable composable slots. Each default
 * lambda calls the invoke operator of an internal object, which reads a string resource through
 * LocalContext and draws it with ColorValue.textColor(). Callers render a slot by invoking it
 * inside composition.
 */
package com.zenrarix.android.ui.tv.composable

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.tv.material3.ExperimentalTvMaterial3Api
import androidx.tv.material3.Text
import com.zenrarix.android.R
import graphics.ColorValue

// Texts of the feedback dialog.
object FeedbackDialogTexts {
  /**
   * alertTitle is the feedback alert title; hint is the hint text.
   */
  var alertTitle: @Composable () -> Unit = { FeedbackAlertTitle() }

  /**
   * Both slots are plain vars, so assigning a new lambda changes what every later caller renders.
   */
  var hint: @Composable () -> Unit = { FeedbackHint() }
}

@OptIn(ExperimentalTvMaterial3Api::class)
internal object FeedbackAlertTitle {
  /**
   * Same Row setup and titleLarge style as the EULA titles; only the string resource differs.
   */
  @Composable
  operator fun invoke() {
    // Filling the width with a centered arrangement keeps the title horizontally centered inside
    // the dialog.
    Row(
      modifier = Modifier
        .fillMaxWidth(),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Center,
    ) {
      val context = LocalContext.current
      Text(
        modifier = Modifier,
        text = context.getString(R.string.feedback_alert_title),
        style = MaterialTheme.typography.titleLarge.copy(
          color = ColorValue.textColor(),
        ),
      )
    }
  }
}

@OptIn(ExperimentalTvMaterial3Api::class)
internal object FeedbackHint {
  @Composable
  operator fun invoke() {
    val context = LocalContext.current
    // Unlike the title, no Row wraps the hint, so its placement depends on the caller's container.
    Text(
      modifier = Modifier,
      text = context.getString(R.string.feedback_hint),
      style = MaterialTheme.typography.bodySmall.copy(
        color = ColorValue.textColor(),
      ),
    )
  }
}
