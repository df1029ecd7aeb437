package com.zenrarix.android.ui.tv.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.Text
import com.zenrarix.android.R

// Titles and bodies of the details screen's dialogs that ComposableSingletonsDetailsScreenKt names.

@Composable
internal fun renderMaxPlayTimeTitle() = Text(stringResource(R.string.screen_session_exceeds_title))

@Composable
internal fun renderMaxPlayTimeSubtitle() = Text(stringResource(R.string.screen_session_exceeds_body))

@Composable
internal fun renderMultipleSessionsTitle() = Text(stringResource(R.string.screen_messages_title))

/** The title the message dialogs share. */
@Composable
internal fun Content() = Text(stringResource(R.string.screen_messages_title))

@Composable
internal fun renderIdleGameDialogTitle() = Text(stringResource(R.string.screen_idlemessages_title))

@Composable
internal fun renderIdleUserDialogSubtitle() = Text(stringResource(R.string.screen_idlemessages_body))
