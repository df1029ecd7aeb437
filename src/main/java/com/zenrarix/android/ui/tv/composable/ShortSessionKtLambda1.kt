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
import textlayout.TextAlignValue

@OptIn(ExperimentalTvMaterial3Api::class)
internal object ShortSessionKtLambda1 {
  /**
   * Its code matches ShortSessionKtLambda3; a change to one should go into the other.
   */
  @Composable
  operator fun invoke() {
    Row(
      modifier = Modifier
        .fillMaxWidth(),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Center,
    ) {
      val context = LocalContext.current
      // The same string and m() style as lambda3.
      Text(
        modifier = Modifier,
        text = context.getString(R.string.short_session_snackbar_text),
        style = MaterialTheme.typography.titleLarge.copy(
          color = ColorValue.textColor(),
        ),
        textAlign = TextAlignValue.alignment(),
      )
    }
  }
}
