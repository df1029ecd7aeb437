package com.zenrarix.android.ui.tv.screen

import android.net.Uri
import androidx.compose.runtime.Composable
import com.zenrarix.android.ui.tv.composable.AsyncImageWithGradient

// Composable lambdas of HomeScreen.kt
internal object ComposableSingletonsHomeScreenKt {
	/**
	 * Same body as lambda-1 of the details screen, but a separate instance.
	 */
	val `lambda-1`: @Composable (Uri?) -> Unit = { uri ->
		AsyncImageWithGradient(uri)
	}
}
