package com.zenrarix.android.ui.tv.screen

import android.net.Uri
import androidx.compose.runtime.Composable
import com.zenrarix.android.ui.tv.composable.AsyncImageWithGradient
import com.zenrarix.android.ui.tv.screen.EmptyContentLambda.EmptyContent
import com.zenrarix.android.ui.tv.screen.NoGamepadSupportSubtitleLambda.NoGamepadSupportSubtitle
import com.zenrarix.android.ui.tv.screen.NoGamepadSupportTitleLambda.NoGamepadSupportTitle
import com.zenrarix.android.ui.tv.screen.PaymentDialogSubtitleLambda.PaymentDialogSubtitle
import com.zenrarix.android.ui.tv.screen.PaymentDialogTitleLambda.PaymentDialogTitle

// Composable lambdas of DetailsScreen.kt
internal object ComposableSingletonsDetailsScreenKt {
	/**
	 * Each lambda is a single held instance, so every recomposition gets the same lambda. The
	 * nullable Uri passes straight to AsyncImageWithGradient.
	 */
	val `lambda-1`: @Composable (Uri?) -> Unit = { uri -> AsyncImageWithGradient(uri) }
	val `lambda-2`: @Composable () -> Unit = { renderMaxPlayTimeTitle() }
	val `lambda-3`: @Composable () -> Unit = { renderMaxPlayTimeSubtitle() }
	val `lambda-4`: @Composable () -> Unit = { renderMultipleSessionsTitle() }
	/**
	 * Lambdas 5 to 9 share the body Content() yet stay five distinct instances.
	 */
	val `lambda-5`: @Composable () -> Unit = { Content() }
	val `lambda-6`: @Composable () -> Unit = { Content() }
	val `lambda-7`: @Composable () -> Unit = { Content() }
	val `lambda-8`: @Composable () -> Unit = { Content() }
	val `lambda-9`: @Composable () -> Unit = { Content() }
	val `lambda-10`: @Composable () -> Unit = { NoGamepadSupportTitle() }
	val `lambda-11`: @Composable () -> Unit = { NoGamepadSupportSubtitle() }
	val `lambda-12`: @Composable () -> Unit = { EmptyContent() }
	val `lambda-13`: @Composable () -> Unit = { PaymentDialogTitle() }
	val `lambda-14`: @Composable () -> Unit = { PaymentDialogSubtitle() }
	val `lambda-15`: @Composable () -> Unit = { EmptyContent() }
	val `lambda-16`: @Composable () -> Unit = { renderIdleGameDialogTitle() }
	val `lambda-17`: @Composable () -> Unit = { renderIdleUserDialogSubtitle() }
}
