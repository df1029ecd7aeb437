/*
 * Graphics layer block that turns clipping on and assigns the shape, so the layer's drawing is cut
 * to that shape's outline.
 */
package com.zenrarix.android.ui.tv.composable

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape

class StandardDialogClipBlock(
    private val shape: Shape,
) : (GraphicsLayerScope) -> Unit {
    
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        applyClipAndShape(graphicsLayer)
    }
    
    private fun applyClipAndShape(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.apply {
            clip = true
            this.shape = this@StandardDialogClipBlock.shape
        }
    }
}
