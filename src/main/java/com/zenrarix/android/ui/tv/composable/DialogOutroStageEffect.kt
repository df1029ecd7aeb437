package com.zenrarix.android.ui.tv.composable

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import p.a0_2

class DialogOutroStageEffect(
    private val stage: MutableState<a0_2<AnimationStage>>,
    private val secondaryStage: MutableState<a0_2<AnimationStage>>,
    private val visible: Boolean,
) : suspend (CoroutineScope) -> Unit {
    
    override suspend fun invoke(scope: CoroutineScope) {
        runOutroStageUpdate()
    }
    
    private fun runOutroStageUpdate() {
        // Only a hidden dialog moves both stages to Outro; a visible one leaves them untouched,
        // and the transition effect resets them.
        if (!visible) {
            stage.value.f(AnimationStage.Outro)
            secondaryStage.value.f(AnimationStage.Outro)
        }
    }
}
