/*
 * Adapter for the landing pages that uses each item's position as its view type, so the factory
 * chooses the layout and holder per position.
 */
package com.zenrarix.android.ui.landing

import android.view.LayoutInflater
import android.view.ViewGroup
import base.BaseListAdapter
import base.BaseViewHolder
import factory.LandingViewHolderFactory

class LandingAdapter : BaseListAdapter<BaseViewHolder>() {

    private val viewHolderFactory by lazy { LandingViewHolderFactory() }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) =
        holder.bind(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The factory maps the type to a layout resource id.
        val layoutId = viewHolderFactory.getItemViewType(viewType)
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return viewHolderFactory.getViewHolder(view, viewType)
    }

    /**
     * Each position gets its own type, so holders are never recycled between positions.
     */
    override fun getItemViewType(position: Int): Int = position
}
