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
internal object EulaAlertDialogKtLambda2 {
  /**
   * Same Row setup as EulaAlertDialogKtLambda1, but the subtitle takes its style from a() rather
   * than m().
   */
  @Composable
  operator fun invoke() {
    Row(
      modifier = Modifier
        .fillMaxWidth(),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Center,
    ) {
      // The string comes from the composition's Context, so it follows that Context's resources.
      val context = LocalContext.current
      Text(
        modifier = Modifier,
        text = context.getString(R.string.accept_to_play_subtitle),
        style = MaterialTheme.typography.bodyLarge.copy(
          color = ColorValue.textColor(),
        ),
      )
    }
  }
}
