// Stand-in for androidx.tv:tv-foundation (not served by the registry): hands on to Compose foundation's lazy grids,
// with only the members the app's TV screens use.
package androidx.tv.foundation.lazy.grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

interface TvGridCells : GridCells {
    class Fixed(count: Int) : TvGridCells, GridCells by GridCells.Fixed(count)
}

typealias TvLazyGridScope = LazyGridScope
typealias TvLazyGridState = LazyGridState

/**
 * Unlike tv-foundation's grid, this takes no state or pivot offsets, and it scrolls to the focused
 * item as a plain LazyVerticalGrid does.
 */
@Composable
fun TvLazyVerticalGrid(
    columns: TvGridCells,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    content: TvLazyGridScope.() -> Unit,
) = LazyVerticalGrid(
    columns, modifier, contentPadding = contentPadding, verticalArrangement = verticalArrangement,
    horizontalArrangement = horizontalArrangement, content = content
)
