/*
 * Binds a home-screen section as a titled horizontal list that is shown only when the section has
 * items and the user is logged in. Each holder builds its adapter and horizontal layout manager
 * once and reuses them on every bind.
 */
package com.zenrarix.android.ui.home.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import freelist.FreeListAdapter
import items.SectionItem
import app.util.DebugLog
import com.zenrarix.android.R
import com.zenrarix.android.ui.home.viewholder.featured.FeaturedListViewHolder
import base.BaseViewHolder
import com.zenrarix.android.AuthHelper

class FreeListViewHolder(view: View) : BaseViewHolder(view) {
  /**
   * Looks the view up again on every access; the view is not cached.
   */
  val recyclerView: RecyclerView get() = itemView.findViewById<RecyclerView>(R.id.hvh_hl_list)
  val titleView: TextView get() = itemView.findViewById<TextView>(R.id.hvh_hl_tv_title)

  /**
   * Created on first use, then shared by every bind of this holder.
   */
  val viewAdapter by lazy { FreeListAdapter() }

  val viewManager: RecyclerView.LayoutManager by lazy {
    LinearLayoutManager(itemView.context,
        LinearLayoutManager.HORIZONTAL, false)
  }

  override fun bind(item: Any) {
    DebugLog.info(FeaturedListViewHolder::class.qualifiedName, "bind")
    // The cast throws if the item is not a SectionItem.
    val sectionItem = item as SectionItem

    val items = sectionItem.items
    // The section is shown only to logged-in users
    if (items.isNotEmpty() && AuthHelper.instance!!.isLoggedIn) {
      titleView.visibility = View.VISIBLE
      recyclerView.visibility = View.VISIBLE
      titleView.text = sectionItem.title

      viewAdapter.setItems(items)

      recyclerView.apply {
        adapter = viewAdapter
        layoutManager = viewManager
      }
    } else {
      // Runs when the section is empty or the user is logged out.
      titleView.visibility = View.GONE
      recyclerView.visibility = View.GONE
    }
  }
}
