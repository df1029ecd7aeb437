package com.zenrarix.android.ui.base

import android.view.View
import base.BaseViewHolder

/**
 * Maps each adapter position to a cell type id and builds the holder for the view inflated for it.
 */
interface BaseViewHolderFactory {

    /**
     * Return cell type id which display an item in position
     */
    fun getItemViewType(position: Int): Int


    /**
     * Create view holder for the given item view
     */
    fun getViewHolder(view: View, position: Int): BaseViewHolder
}
