/*
 * Draws a centered column with a heading above a row that pairs instruction text with a QR code.
 * Both strings are read from Android resources through the current context, and sizes pass through
 * the px helper.
 */
package com.zenrarix.android.ui.tv.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text

import com.zenrarix.android.R
import com.zenrarix.android.ui.tv.util.QRCodeImage
import com.zenrarix.android.ui.tv.util.px

/**
 * Stateless composable: it reads only the theme and resources, so recomposition always yields the
 * same layout.
 */
@Composable
fun ManageAccountScreen(navHostController: NavHostController) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = LocalContext.current.getString(R.string.manage_account),
            modifier = Modifier.padding(bottom = px(120)),
            style = MaterialTheme.typography.headlineLarge.copy(color = Color.White)
        )
        // The row width is fixed by px(980), and both children carry weight 1f, so the text and
        // the QR code each get half of that width.
        Row(
            modifier = Modifier.width(px(980))
        ) {
            Text(
                text = LocalContext.current.getString(R.string.scan_to_acces_your_manage_account),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyLarge.copy(color = Color.White)
            )
            // The QR content is a literal string, so changing its target means editing this
            // argument.
            QRCodeImage(
                "https://streaming.example/go/profile",
                Modifier.weight(1f)
            )
        }
    }
}
