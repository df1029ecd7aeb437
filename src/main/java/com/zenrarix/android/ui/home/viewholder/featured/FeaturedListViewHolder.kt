/*
 * Binds a home-screen highlights section as a titled horizontal list, hiding both views when the
 * section has no items. The holder creates one adapter and one horizontal layout manager lazily
 * and reuses them on every later bind.
 */
package com.zenrarix.android.ui.home.viewholder.featured

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import items.SectionItem
import app.highlights.HighlightAdapter
import app.util.DebugLog
import com.zenrarix.android.R
import base.BaseViewHolder

class FeaturedListViewHolder(view: View) : BaseViewHolder(view) {
  /**
   * Fetched with findViewById each time it is read.
   */
  val recyclerView: RecyclerView get() = itemView.findViewById<RecyclerView>(R.id.hvh_hl_list)
  val titleView: TextView get() = itemView.findViewById<TextView>(R.id.hvh_hl_tv_title)

  /**
   * Reused across binds; each bind replaces its items.
   */
  val viewAdapter by lazy { HighlightAdapter() }

  val viewManager: RecyclerView.LayoutManager by lazy {
    LinearLayoutManager(itemView.context,
        LinearLayoutManager.HORIZONTAL, false)
  }

  override fun bind(item: Any) {
    DebugLog.info(FeaturedListViewHolder::class.qualifiedName, "bind")
    // A non-SectionItem here throws at the cast.
    val sectionItem = item as SectionItem

    val items = sectionItem.items
    // An empty section hides the title and the list, so a recycled holder does not keep showing
    // an earlier section.
    if (items.isNotEmpty()) {
      titleView.visibility = View.VISIBLE
      recyclerView.visibility = View.VISIBLE
      // The title is written only when the section is shown, so an empty section keeps the earlier
      // text, hidden.
      titleView.text = sectionItem.title

      viewAdapter.setItems(items)

      recyclerView.apply {
        // Attaching the same adapter and manager on each bind keeps one instance of each per
        // holder.
        adapter = viewAdapter
        layoutManager = viewManager
      }
    } else {
      titleView.visibility = View.GONE
      recyclerView.visibility = View.GONE
    }
  }
}
