package com.zenrarix.android.ui.tv.composable

import androidx.annotation.StringRes
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.Text
import com.zenrarix.android.R
import com.zenrarix.android.ui.tv.util.getColorFromResource

/**
 * An error message with one close button, drawn only while show is true.
 */
@Composable
fun ErrorDialog(
    show: Boolean,
    @StringRes title: Int,
    @StringRes subtitle: Int,
    onDismissRequest: () -> Unit,
    dismissButton: () -> Unit
) {
    if (show) {
        AlertDialog(
            onDismissRequest = { onDismissRequest() },
            confirmButton = {
                AbyaPrimaryButton(onClick = { dismissButton() }, text = R.string.alert_button_close)
            },
            title = { Text(text = stringResource(title)) },
            text = { Text(text = stringResource(subtitle)) },
            containerColor = getColorFromResource(LocalContext.current, R.color.background)
        )
    }
}

/** SettingsScreen's form of ErrorDialog: the button is the positive action, dismissing the negative one. */
@Composable
fun errorDialog(
    visible: Boolean,
    @StringRes title: Int,
    @StringRes subtitle: Int,
    onPositive: () -> Unit,
    onNegative: () -> Unit
) = ErrorDialog(visible, title, subtitle, onDismissRequest = onNegative, dismissButton = onPositive)
