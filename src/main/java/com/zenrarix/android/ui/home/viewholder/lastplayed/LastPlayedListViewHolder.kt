/*
 * Binds a section item into a row with a title and a horizontal list of that section's items,
 * hiding both unless the list has entries and the user is logged in. The adapter and horizontal
 * layout manager are created once per holder and reused on every bind, while the title and list
 * views are looked up again on each access.
 */
package com.zenrarix.android.ui.home.viewholder.lastplayed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseViewHolder
import com.zenrarix.android.R
import app.home.highlight.HighlightAdapter
import items.SectionItem
import com.zenrarix.android.AuthHelper
import app.util.DebugLog

class LastPlayedListViewHolder(view: View) : BaseViewHolder(view) {

    val viewAdapter by lazy { HighlightAdapter() }
    val viewManager: RecyclerView.LayoutManager by lazy {
        LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
    }
    val listView: RecyclerView get() = itemView.findViewById(R.id.hvh_hl_list)
    val titleView: TextView get() = itemView.findViewById(R.id.hvh_hl_tv_title)

    override fun bind(item: Any) {
        DebugLog.info(TAG, "bind")
        // Any item that is not a SectionItem throws ClassCastException here.
        val lastPlayed = (item as SectionItem)
        val lastPlayedList = lastPlayed.items

        DebugLog.info(TAG, "bind lastPlayed \n$lastPlayed \n$lastPlayedList")

        titleView.text = lastPlayed.title
        // The list is only shown to logged-in users
        if (lastPlayedList.isNotEmpty() && AuthHelper.getInstance()!!.isLoggedIn) {
            // Items are handed to the adapter before it is attached, so the list is already filled
            // on its first layout.
            viewAdapter.setItems(lastPlayedList)
            listView.apply {
                adapter = viewAdapter
                layoutManager = viewManager
            }
            titleView.visibility = View.VISIBLE
            listView.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so an empty row takes no space on the screen.
            titleView.visibility = View.GONE
            listView.visibility = View.GONE
        }
    }

    companion object {
        private const val TAG = "LastPlayedListViewHolder"
    }
}
