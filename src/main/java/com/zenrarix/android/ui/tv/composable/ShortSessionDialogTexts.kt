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
import textlayout.TextAlignValue

// Texts of the short-session dialog.
object ShortSessionDialogTexts {
  /**
   * snackbarText and secondSnackbarText are identical; hint shows the feedback hint.
   */
  var snackbarText: @Composable () -> Unit = { ShortSessionSnackbarText() }

  var hint: @Composable () -> Unit = { ShortSessionHint() }

  var secondSnackbarText: @Composable () -> Unit = { SecondShortSessionSnackbarText() }
}

@OptIn(ExperimentalTvMaterial3Api::class)
internal object ShortSessionSnackbarText {
  /**
   * Its code matches SecondShortSessionSnackbarText; a change to one should go into the other.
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
      // The same string and titleLarge style as SecondShortSessionSnackbarText.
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

@OptIn(ExperimentalTvMaterial3Api::class)
internal object ShortSessionHint {
  /**
   * Same feedback_hint string and bodySmall style as FeedbackHint, but in the alternate text color.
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

@OptIn(ExperimentalTvMaterial3Api::class)
internal object SecondShortSessionSnackbarText {
  /**
   * Its code matches ShortSessionSnackbarText; keep the two in step.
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
      // The same string and titleLarge style as ShortSessionSnackbarText.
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
