package com.zenrarix.android.ui.tv.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Card
import androidx.tv.material3.Text

// Six keys a row: the letters, the digits, then "space" and "delete".
private val keyRows = ("abcdefghijklmnopqrstuvwxyz0123456789".map { it.toString() }).chunked(6) +
        listOf(listOf("space", "delete"))

/**
 * On-screen keyboard for the D-pad: each key hands its text to onKey, a single character or the
 * words "space" and "delete".
 */
@Composable
fun AbyaTvKeyboard(onKey: (String) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        keyRows.forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                row.forEach { key ->
                    Card(
                        onClick = { onKey(key) },
                        modifier = Modifier.width(if (key.length > 1) 94.dp else 40.dp).height(40.dp)
                    ) {
                        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text(key) }
                    }
                }
            }
        }
    }
}
