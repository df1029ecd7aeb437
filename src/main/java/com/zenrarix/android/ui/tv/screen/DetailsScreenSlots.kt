/*
 * Holds each piece of the details screen's dialogs and its background as a @Composable lambda
 * value, built once with the object. Apart from backgroundImage, which passes its Uri (possibly
 * null) on to AsyncImageWithGradient, every slot takes no argument and only calls a text
 * composable from DetailsScreenDialogTexts.kt or EmptyDialogContent.
 */
package com.zenrarix.android.ui.tv.screen

import android.net.Uri
import androidx.compose.runtime.Composable
import com.zenrarix.android.ui.tv.composable.AsyncImageWithGradient
import com.zenrarix.android.ui.tv.composable.EmptyDialogContent

// Composable content of DetailsScreen.kt
internal object DetailsScreenSlots {
	val backgroundImage: @Composable (Uri?) -> Unit = { uri -> AsyncImageWithGradient(uri) }
	val maxPlayTimeTitle: @Composable () -> Unit = { renderMaxPlayTimeTitle() }
	val maxPlayTimeSubtitle: @Composable () -> Unit = { renderMaxPlayTimeSubtitle() }
	/**
	 * Shows the same string resource as messagesTitle, but through a separate render function.
	 */
	val multipleSessionsTitle: @Composable () -> Unit = { renderMultipleSessionsTitle() }
	/**
	 * The title the message dialogs share.
	 */
	val messagesTitle: @Composable () -> Unit = { renderMessagesTitle() }
	val noGamepadSupportTitle: @Composable () -> Unit = { NoGamepadSupportTitle() }
	val noGamepadSupportSubtitle: @Composable () -> Unit = { NoGamepadSupportSubtitle() }
	/**
	 * The no-gamepad and payment dialogs each get their own lambda here, but both render the same
	 * EmptyDialogContent.
	 */
	val noGamepadSupportEmptyContent: @Composable () -> Unit = { EmptyDialogContent() }
	val paymentTitle: @Composable () -> Unit = { PaymentDialogTitle() }
	val paymentSubtitle: @Composable () -> Unit = { PaymentDialogSubtitle() }
	val paymentEmptyContent: @Composable () -> Unit = { EmptyDialogContent() }
	val idleUserTitle: @Composable () -> Unit = { renderIdleUserDialogTitle() }
	val idleUserSubtitle: @Composable () -> Unit = { renderIdleUserDialogSubtitle() }
}
