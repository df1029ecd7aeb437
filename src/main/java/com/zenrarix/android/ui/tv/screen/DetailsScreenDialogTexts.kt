package com.zenrarix.android.ui.tv.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.Text
import com.zenrarix.android.R

// Titles and bodies of the details screen's dialogs that DetailsScreenSlots names.

@Composable
internal fun renderMaxPlayTimeTitle() = Text(stringResource(R.string.screen_session_exceeds_title))

@Composable
internal fun renderMaxPlayTimeSubtitle() = Text(stringResource(R.string.screen_session_exceeds_body))

@Composable
internal fun renderMultipleSessionsTitle() = Text(stringResource(R.string.screen_messages_title))

/** The title the message dialogs share. */
@Composable
internal fun renderMessagesTitle() = Text(stringResource(R.string.screen_messages_title))

@Composable
internal fun renderIdleUserDialogTitle() = Text(stringResource(R.string.screen_idlemessages_title))

@Composable
internal fun renderIdleUserDialogSubtitle() = Text(stringResource(R.string.screen_idlemessages_body))

/**
 * Title row. It has the same layout as the subtitle row but uses typography titleLarge instead
 * of bodyLarge.
 */
@Composable
internal fun NoGamepadSupportTitle(
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // copy() replaces only the color and keeps the rest of the theme style. The string
        // comes from LocalContext.current when this composes.
        Text(
            text = LocalContext.current.getString(
                R.string.no_gamepad_support_title
            ),
            style = MaterialTheme.typography.titleLarge.copy(color = Color.White)
        )
    }
}

/**
 * Subtitle row. It has the same layout as the title row but uses typography bodyLarge instead
 * of titleLarge.
 */
@Composable
internal fun NoGamepadSupportSubtitle(
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // copy() replaces only the color and keeps the rest of the theme style. The string
        // comes from LocalContext.current when this composes.
        Text(
            text = LocalContext.current.getString(
                R.string.no_gamepad_support_subtitle
            ),
            style = MaterialTheme.typography.bodyLarge.copy(color = Color.White)
        )
    }
}

/**
 * Payment dialog title. It has the same row layout as the subtitle but uses typography
 * titleLarge instead of bodyLarge.
 */
@Composable
internal fun PaymentDialogTitle(
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // copy() replaces only the color and keeps the rest of the theme style. The string
        // comes from LocalContext.current when this composes.
        Text(
            text = LocalContext.current.getString(
                R.string.title_payment_dialog
            ),
            style = MaterialTheme.typography.titleLarge.copy(color = Color.White)
        )
    }
}

/**
 * Payment dialog subtitle. It has the same row layout as the title but uses typography
 * bodyLarge instead of titleLarge.
 */
@Composable
internal fun PaymentDialogSubtitle(
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // copy() replaces only the color and keeps the rest of the theme style. The string
        // comes from LocalContext.current when this composes.
        Text(
            text = LocalContext.current.getString(
                R.string.subititle_payment_dialog
            ),
            style = MaterialTheme.typography.bodyLarge.copy(color = Color.White)
        )
    }
}
