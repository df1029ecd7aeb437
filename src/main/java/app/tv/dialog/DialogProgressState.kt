/*
 * Holds a dialog's progress as Compose mutable state starting at 0f; setProgress stores each value
 * as given, with no clamping to a range.
 */
package app.tv.dialog

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.tv.material3.ExperimentalTvMaterial3Api

@ExperimentalTvMaterial3Api
class DialogProgressState {

    private val mState: MutableState<Float> = mutableStateOf(0f)

    private fun updateValue(value: Float) {
        mState.value = value
    }

    fun setProgress(currentProgress : Float){
        updateValue(currentProgress)
    }

}
