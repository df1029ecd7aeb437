/*
 * Suspend effect that, when invoked, reads the current alpha state once and hands it to the
 * holder's update; the scope argument goes unused.
 */
package com.zenrarix.android.ui.tv.composable

import androidx.compose.runtime.State
import common.AlphaHolder
import kotlinx.coroutines.CoroutineScope

class DialogAlphaAnimationEffect(
    private val animatable: AlphaHolder,
    private val alpha: State<Float>,
) : suspend (CoroutineScope) -> Unit {
    
    override suspend fun invoke(scope: CoroutineScope) {
        runAlphaAnimation()
    }
    
    private suspend fun runAlphaAnimation() {
        animatable.update(alpha.value)
    }
}
