/*
 * Binds the inherited item list into view holders, leaving both the layout choice and the holder
 * construction to a ViewHolderFactory that is given the launcher. Because the view type is the
 * position, each row's layout and holder are decided by its index.
 */
package com.zenrarix.android.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import base.BaseListAdapter
import base.BaseViewHolder

@StabilityInferred(parameters = 0)
class HomeAdapter(val launcher: ILaunchGame) : BaseListAdapter<BaseViewHolder>() {

    /**
     * Built on first use, so the factory only exists once a holder is first created.
     */
    private val viewHolderFactory: ViewHolderFactory by lazy {
        ViewHolderFactory(launcher)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            holder.bind(items()[position])
    }
    // Each position gets its own view type; the factory maps it to a layout
    override fun getItemViewType(position: Int) = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The factory's result is passed straight to inflate as the layout resource; attachToRoot
        // false leaves adding the view to RecyclerView.
        val itemViewType = viewHolderFactory.getItemViewType(viewType)
        val view: View = LayoutInflater.from(parent.context).inflate(itemViewType, parent, false)
        return viewHolderFactory.getViewHolder(view, viewType)
    }
}
