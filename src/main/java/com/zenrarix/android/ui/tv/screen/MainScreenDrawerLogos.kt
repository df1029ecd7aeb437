/*
 * Supplies two composable lambdas, each drawing one drawable at px(48) square with a null content
 * description, typed with an AnimatedVisibilityScope receiver so either can serve as animated
 * content.
 */
package com.zenrarix.android.ui.tv.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.zenrarix.android.R
import com.zenrarix.android.ui.tv.util.px

// Drawer logos of MainScreen.kt
internal object MainScreenDrawerLogos {
	/**
	 * The body never uses the receiver scope, and the null contentDescription leaves the image
	 * unlabeled for accessibility services.
	 */
	val logoWithText: @Composable AnimatedVisibilityScope.() -> Unit = {
		Image(
			painterResource(R.drawable.abyalogowithtext),
			null,
			Modifier.size(px(48))
		)
	}

	/**
	 * Same px(48) size as logoWithText; only the drawable differs.
	 */
	val logo: @Composable AnimatedVisibilityScope.() -> Unit = {
		Image(
			painterResource(R.drawable.abyagologo),
			null,
			Modifier.size(px(48))
		)
	}
}
