package com.zenrarix.android.ui.tv.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.tv.material3.ExperimentalTvMaterial3Api
import androidx.tv.material3.Text
import com.zenrarix.android.R
import graphics.ColorValue

@OptIn(ExperimentalTvMaterial3Api::class)
internal object FeedbackKtLambda1 {
  /**
   * Same Row setup and m() style as the EULA title lambdas; only the string resource differs.
   */
  @Composable
  operator fun invoke() {
    Row(
      modifier = Modifier
        .fillMaxWidth(),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Center,
    ) {
      // The string is resolved through the composition's Context at composition time.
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
