package com.zenrarix.android.ui.tv.composable

import androidx.compose.foundation.layout.RowScope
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
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

// Titles, texts and labels of the EULA dialogs.
object EulaAlertDialogTexts {
  /**
   * acceptToPlayTitle and secondAcceptToPlayTitle render the same title text with identical layout
   * and style.
   */
  var acceptToPlayTitle: @Composable () -> Unit = { AcceptToPlayTitle() }

  var acceptToPlaySubtitle: @Composable () -> Unit = { AcceptToPlaySubtitle() }

  var empty: @Composable () -> Unit = { EmptyEulaContent() }

  var scanToReadEulaTitle: @Composable () -> Unit = { ScanToReadEulaTitle() }

  var secondAcceptToPlayTitle: @Composable () -> Unit = { SecondAcceptToPlayTitle() }

  /**
   * Only this slot has a RowScope receiver; the others take none.
   */
  var seeButtonLabel: @Composable RowScope.() -> Unit = { SeeButtonLabel() }
}

@OptIn(ExperimentalTvMaterial3Api::class)
internal object AcceptToPlayTitle {
  /**
   * Its code matches SecondAcceptToPlayTitle, so a change to one should go into the other too.
   */
  @Composable
  operator fun invoke() {
    Row(
      modifier = Modifier
        .fillMaxWidth(),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Center,
    ) {
      // Resolved through the composition's Context, so the text follows that Context's resources
      // and configuration.
      val context = LocalContext.current
      Text(
        modifier = Modifier,
        text = context.getString(R.string.accept_to_play_title),
        style = MaterialTheme.typography.titleLarge.copy(
          color = ColorValue.textColor(),
        ),
      )
    }
  }
}

@OptIn(ExperimentalTvMaterial3Api::class)
internal object AcceptToPlaySubtitle {
  /**
   * Same Row setup as AcceptToPlayTitle, but the subtitle takes its style from bodyLarge rather
   * than titleLarge.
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

@OptIn(ExperimentalTvMaterial3Api::class)
internal object ScanToReadEulaTitle {
  /**
   * Same Row and style as AcceptToPlayTitle; only the string resource differs.
   */
  @Composable
  operator fun invoke() {
    Row(
      modifier = Modifier
        .fillMaxWidth(),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Center,
    ) {
      // Read inside the Row's content, so it resolves against the Context current at this point of
      // composition.
      val context = LocalContext.current
      Text(
        modifier = Modifier,
        text = context.getString(R.string.scan_to_read_eula),
        style = MaterialTheme.typography.titleLarge.copy(
          color = ColorValue.textColor(),
        ),
      )
    }
  }
}

internal object EmptyEulaContent {
  // Renders nothing.
  @Composable
  operator fun invoke() {
  }
}

@OptIn(ExperimentalTvMaterial3Api::class)
internal object SecondAcceptToPlayTitle {
  /**
   * Its code matches AcceptToPlayTitle; keep both in step or the two title slots will
   * differ.
   */
  @Composable
  operator fun invoke() {
    Row(
      modifier = Modifier
        .fillMaxWidth(),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Center,
    ) {
      // Same accept_to_play_title string as AcceptToPlayTitle.
      val context = LocalContext.current
      Text(
        modifier = Modifier,
        text = context.getString(R.string.accept_to_play_title),
        style = MaterialTheme.typography.titleLarge.copy(
          color = ColorValue.textColor(),
        ),
      )
    }
  }
}

// Label content of a button.
@OptIn(ExperimentalTvMaterial3Api::class)
internal object SeeButtonLabel {
  @Composable
  operator fun invoke() {
    // Unlike the other Rows here, its modifier is plain Modifier, with no fillMaxWidth() applied.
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
        style = androidx.tv.material3.MaterialTheme.typography.labelLarge.copy(
          color = ColorValue.textColor(),
        ),
      )
    }
  }
}
