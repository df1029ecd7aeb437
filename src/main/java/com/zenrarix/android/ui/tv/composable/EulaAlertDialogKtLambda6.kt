package com.zenrarix.android.ui.tv.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.tv.material3.ExperimentalTvMaterial3Api
import androidx.tv.material3.Text
import com.zenrarix.android.R
import graphics.ColorValue
import androidx.tv.material3.MaterialTheme

// Label content of a button.
@OptIn(ExperimentalTvMaterial3Api::class)
internal object EulaAlertDialogKtLambda6 {
  @Composable
  operator fun invoke() {
    // Unlike the other Rows here, its modifier is plain Modifier, with no h() applied.
    Row(
      modifier = Modifier,
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Center,
    ) {
      val context = LocalContext.current
      // The 4 dp bottom padding makes the label 4 dp taller than the text alone.
      Text(
        modifier = Modifier.padding(PaddingValues(bottom = 4.dp)),
        text = context.getString(R.string.see),
        style = MaterialTheme.typography.labelLarge.copy(
          color = ColorValue.textColor(),
        ),
      )
    }
  }
}
