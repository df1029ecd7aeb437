/*
 * Effect that moves the stage machine forward based on the primary transition's current state.
 * Intro retargets both transitions to Display, and Outro dismisses and restarts both at Intro.
 * Display changes nothing.
 */
package com.zenrarix.android.ui.tv.composable

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.animation.core.MutableTransitionState

class DialogStageTransitionEffect(
    private val onDismiss: () -> Unit,
    private val stage: MutableState<MutableTransitionState<AnimationStage>>,
    private val secondaryStage: MutableState<MutableTransitionState<AnimationStage>>,
) : suspend (CoroutineScope) -> Unit {
    
    override suspend fun invoke(scope: CoroutineScope) {
        runStageTransition()
    }
    
    private fun runStageTransition() {
        when (stage.value.currentState) {
            AnimationStage.Intro -> {
                stage.value.targetState = AnimationStage.Display
                secondaryStage.value.targetState = AnimationStage.Display
            }
            AnimationStage.Outro -> {
                onDismiss()
                // New state objects begin settled at Intro, with current and target equal, so no
                // animation runs back from Outro.
                stage.value = MutableTransitionState(AnimationStage.Intro)
                secondaryStage.value = MutableTransitionState(AnimationStage.Intro)
            }
            else -> {}
        }
    }
}
