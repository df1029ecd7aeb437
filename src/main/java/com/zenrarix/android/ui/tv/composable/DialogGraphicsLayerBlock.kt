/*
 * Graphics layer block that reads the scale and alpha states each time it runs, applying one scale
 * to both axes along with the alpha.
 */
package com.zenrarix.android.ui.tv.composable

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class DialogGraphicsLayerBlock(
    private val scale: State<Float>,
    private val alpha: State<Float>,
) : (GraphicsLayerScope) -> Unit {
    
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        updateGraphicsLayer(graphicsLayer)
    }
    
    private fun updateGraphicsLayer(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.apply {
            scaleX = scale.value
            scaleY = scale.value
            // The qualified reference is needed because the receiver's own alpha property shadows
            // the field.
            alpha = this@DialogGraphicsLayerBlock.alpha.value
        }
    }
}
