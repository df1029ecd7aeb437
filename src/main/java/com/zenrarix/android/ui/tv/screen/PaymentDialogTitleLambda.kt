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
import androidx.tv.material3.Text
import com.zenrarix.android.R

@Suppress("UnusedReceiverParameter", "FunctionName")
object PaymentDialogTitleLambda {

    /**
     * Payment dialog title. It has the same row layout as the subtitle but uses typography m()
     * instead of a().
     */
    @Composable
    fun PaymentDialogTitle(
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
}
