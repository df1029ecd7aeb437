/*
 * Gives a dialog surface focus as soon as it enters composition and keeps focus inside it: a
 * remembered FocusRequester is attached to the node, and a one-time effect requests focus and then
 * moves it into the first focusable child.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package com.zenrarix.android.ui.tv.composable

import androidx.compose.foundation.focusable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager

fun Modifier.dialogFocusable(): Modifier = composed {
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // Keyed on Unit, so it runs once per entry into composition, after the requester below has
    // been attached.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
        focusManager.moveFocus(FocusDirection.Enter)
    }
    then(
        Modifier.focusRequester(focusRequester)
            .focusProperties { configureFocus(this) }
            .focusable()
    )
}

private fun configureFocus(focusProperties: FocusProperties) {
    // The direction is ignored: every exit returns FocusRequester.Cancel, so directional
    // navigation never leaves the dialog.
    focusProperties.exit = { direction -> createFocusRequester(direction) }
}

private fun createFocusRequester(direction: FocusDirection): FocusRequester {
    return FocusRequester.Cancel
}
