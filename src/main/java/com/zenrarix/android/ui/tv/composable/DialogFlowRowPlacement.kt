/*
 * Places measured children row by row. Each row is arranged along totalSize, and its y offset
 * comes from positions at the same row index, so positions needs an entry for every row.
 */
package com.zenrarix.android.ui.tv.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.dp

class DialogFlowRowPlacement(
    private val rows: List<List<Placeable>>,
    private val measureScope: MeasureScope,
    private val spacing: Float,
    private val totalSize: Int,
    private val positions: List<Int>,
) : (Placeable.PlacementScope) -> Unit {
    
    override fun invoke(layout: Placeable.PlacementScope) {
        placeFlowRows(layout)
    }
    
    private fun placeFlowRows(layout: Placeable.PlacementScope) {
        rows.forEachIndexed { rowIndex, row ->
            // A vertical arrangement is used to compute the offsets along the row
            val vertical = Arrangement.Bottom
            // Every width except the last includes the spacing converted from dp to pixels, so
            // gaps fall only between children.
            val sizes = IntArray(row.size) { i ->
                row[i].width + if (i < row.lastIndex) with(measureScope) { spacing.dp.roundToPx() } else 0
            }
            val outPositions = IntArray(row.size) { 0 }
            // Bottom packs the items against the end of totalSize: with totalSize 200 and sizes 48
            // and 60, the offsets are 92 and 140.
            with(vertical) {
                measureScope.arrange(totalSize, sizes, outPositions)
            }
            val y = positions[rowIndex]
            row.forEachIndexed { i, placeable ->
                with(layout) { placeable.place(outPositions[i], y) }
            }
        }
    }
}
