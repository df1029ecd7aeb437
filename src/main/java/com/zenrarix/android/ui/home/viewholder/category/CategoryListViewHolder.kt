/*
 * Binds a home-screen category section as a titled horizontal list, hiding both the title and the
 * list when the section has no items. The adapter and layout manager are created once per holder
 * and reused on each bind.
 */
package com.zenrarix.android.ui.home.viewholder.category

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import items.SectionItem
import app.util.DebugLog
import com.zenrarix.android.R
import com.zenrarix.android.ui.home.viewholder.featured.FeaturedListViewHolder
import base.BaseViewHolder
import categorylist.CategoryListAdapter

class CategoryListViewHolder(view: View) : BaseViewHolder(view) {
  /**
   * Each access repeats the findViewById lookup.
   */
  val recyclerView: RecyclerView get() = itemView.findViewById<RecyclerView>(R.id.hvh_hl_list)
  val titleView: TextView get() = itemView.findViewById<TextView>(R.id.hvh_hl_tv_title)

  /**
   * Created lazily and kept for the holder's lifetime, so rebinding only swaps its items.
   */
  val viewAdapter by lazy { CategoryListAdapter() }

  val viewManager: RecyclerView.LayoutManager by lazy {
    LinearLayoutManager(itemView.context,
        LinearLayoutManager.HORIZONTAL, false)
  }

  override fun bind(item: Any) {
    DebugLog.info(FeaturedListViewHolder::class.qualifiedName, "bind")
    // Throws if the bound item is not a SectionItem.
    val sectionItem = item as SectionItem

    val items = sectionItem.items
    // An empty section hides the title and the list, so a recycled holder does not keep showing
    // an earlier section's items.
    if (items.isNotEmpty()) {
      // New items go into the reused adapter before it is attached to the list.
      viewAdapter.setItems(items)

      recyclerView.apply {
        adapter = viewAdapter
        layoutManager = viewManager
      }
      titleView.visibility = View.VISIBLE
      recyclerView.visibility = View.VISIBLE
    } else {
      titleView.visibility = View.GONE
      recyclerView.visibility = View.GONE
    }

    // The title is set in both branches, so a hidden title still holds the current section's text.
    titleView.text = sectionItem.title
  }
}
