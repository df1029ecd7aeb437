/*
 * Grid layout manager that fits as many fixed-width columns as the available space allows, with at
 * least one. The constructor and setColumnWidth store the column width and raise
 * needsRecalculation. onLayoutChildren recomputes the span count when that flag is set or the view
 * size has changed, then hands layout to GridLayoutManager. A non-positive width given to the
 * constructor falls back to 48 dp.
 */
package com.zenrarix.helper;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridAutofitLayoutManager extends GridLayoutManager {

    private int columnWidth;
    private int lastWidth;
    private int lastHeight;
    private boolean needsRecalculation = true;

    public GridAutofitLayoutManager(@NonNull Context context, int columnWidth) {
        super(context, 1);
        this.setColumnWidth(resolveColumnWidth(context, columnWidth));
    }

    /**
     * Converts 48 dp to pixels with the screen density, so a density of 2.0 gives 96 px.
     */
    private int resolveColumnWidth(@NonNull Context context, int columnWidth) {
        if (columnWidth <= 0) {
            columnWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, context.getResources().getDisplayMetrics());
        }
        return columnWidth;
    }

    @Override
    public void onLayoutChildren(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state) {
        int width = getWidth();
        int height = getHeight();
        // A view that is not yet measured has width or height 0, so the span count is left
        // unchanged until a real size arrives.
        if (columnWidth > 0 && width > 0 && height > 0) {
            if (needsRecalculation || lastWidth != width || lastHeight != height) {
                int totalSpace;
                if (getOrientation() == VERTICAL) {
                    totalSpace = width - getPaddingRight() - getPaddingLeft();
                } else {
                    totalSpace = height - getPaddingTop() - getPaddingBottom();
                }
                // Uses width for vertical grids and height for horizontal ones. For example, 1000
                // px of space with 96 px columns gives 10.4, floored to 10 spans. Space narrower
                // than one column gives at least 1.
                int spanCount = (int) Math.floor(Math.max(1.0F, (float) totalSpace / columnWidth));
                this.setSpanCount(spanCount);
                needsRecalculation = false;
            }
        }
        // The size is recorded even when nothing was recalculated, so only a later change in size
        // starts a new calculation.
        lastWidth = width;
        lastHeight = height;
        super.onLayoutChildren(recycler, state);
    }

    public void setColumnWidth(int newColumnWidth) {
        // Non-positive or unchanged widths are ignored, so they never force a recalculation.
        if (newColumnWidth > 0 && newColumnWidth != columnWidth) {
            columnWidth = newColumnWidth;
            needsRecalculation = true;
        }
    }
}
