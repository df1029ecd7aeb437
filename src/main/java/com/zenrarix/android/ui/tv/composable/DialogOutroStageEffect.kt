/*
 * Effect that sets the target of both transition states to Outro, but only when visible is false.
 * When visible is true it does nothing, and the scope is never used.
 */
package com.zenrarix.android.ui.tv.composable

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.animation.core.MutableTransitionState

class DialogOutroStageEffect(
    private val stage: MutableState<MutableTransitionState<AnimationStage>>,
    private val secondaryStage: MutableState<MutableTransitionState<AnimationStage>>,
    private val visible: Boolean,
) : suspend (CoroutineScope) -> Unit {
    
    override suspend fun invoke(scope: CoroutineScope) {
        runOutroStageUpdate()
    }
    
    private fun runOutroStageUpdate() {
        if (!visible) {
            // The two targets are set together so both transitions head toward the same stage.
            stage.value.targetState = AnimationStage.Outro
            secondaryStage.value.targetState = AnimationStage.Outro
        }
    }
}
