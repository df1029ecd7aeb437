package com.zenrarix.android.ui.tv.composable

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.tv.material3.ExperimentalTvMaterial3Api
import androidx.tv.material3.Text
import com.zenrarix.android.R
import graphics.ColorValue

@OptIn(ExperimentalTvMaterial3Api::class)
internal object ShortSessionKtLambda2 {
  /**
   * Same feedback_hint string and c() style as FeedbackKtLambda2, but in the alternate text color.
   */
  @Composable
  operator fun invoke() {
    val context = LocalContext.current
    Text(
      modifier = Modifier,
      text = context.getString(R.string.feedback_hint),
      style = MaterialTheme.typography.bodySmall.copy(
        color = ColorValue.alternateTextColor(),
      ),
    )
  }
}
