/*
 * Draw block that fills the whole draw scope with the color, because drawRect's default offset and
 * size cover the full area.
 */
package com.zenrarix.android.ui.tv.composable

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class StandardDialogBackgroundBlock(
    private val color: Color,
) : (DrawScope) -> Unit {
    
    override fun invoke(drawBehind: DrawScope) {
        drawBackground(drawBehind)
    }
    
    private fun drawBackground(drawBehind: DrawScope) {
        drawBehind.drawRect(color = color)
    }
}
