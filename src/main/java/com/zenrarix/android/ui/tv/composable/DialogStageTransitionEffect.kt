package com.zenrarix.android.ui.tv.composable

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import p.a0_2

class DialogStageTransitionEffect(
    private val onDismiss: () -> Unit,
    private val stage: MutableState<a0_2<AnimationStage>>,
    private val secondaryStage: MutableState<a0_2<AnimationStage>>,
) : suspend (CoroutineScope) -> Unit {
    
    override suspend fun invoke(scope: CoroutineScope) {
        runStageTransition()
    }
    
    private fun runStageTransition() {
        // Only the primary stage picks the branch; the secondary stage follows it. Other stages
        // need no step.
        when (stage.value.a()) {
            AnimationStage.Intro -> {
                stage.value.f(AnimationStage.Display)
                secondaryStage.value.f(AnimationStage.Display)
            }
            AnimationStage.Outro -> {
                // Dismiss runs first, then both states get new Intro instances so the dialog can
                // show again.
                onDismiss()
                stage.value = a0_2(AnimationStage.Intro)
                secondaryStage.value = a0_2(AnimationStage.Intro)
            }
            else -> {}
        }
    }
}
