package common

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue

/**
 * Holds the dialog's current alpha; update stores the value the alpha animation has reached.
 */
class AlphaHolder {
    var alpha by mutableFloatStateOf(0f)
        private set

    fun update(value: Float) {
        alpha = value
    }
}
