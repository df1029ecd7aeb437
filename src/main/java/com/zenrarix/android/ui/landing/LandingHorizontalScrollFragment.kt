/*
 * Three-page horizontal intro with a tab indicator and a start button that leads home. Creating
 * the fragment marks the landing as viewed, so LandingFragment does not route here again.
 * onCreateView inflates the binding, fills a LandingAdapter with three items whose positions
 * double as view types, and adds three matching tabs. A scroll listener keeps the selected tab on
 * the first visible page. The binding lives only between onCreateView and onDestroyView.
 */
package com.zenrarix.android.ui.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrarix.android.AppPreferences
import com.zenrarix.android.R
import com.google.android.material.tabs.TabLayout
import com.zenrarix.android.databinding.LandingHorizontalScrollBinding

class LandingHorizontalScrollFragment : Fragment(), View.OnClickListener {
    private var binding: LandingHorizontalScrollBinding? = null
    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val getBinding: LandingHorizontalScrollBinding
        get() = binding!!
    private lateinit var recyclerView: RecyclerView
    private lateinit var viewManager: LinearLayoutManager
    private lateinit var viewAdapter: LandingAdapter
    private lateinit var tablayout: TabLayout

    /**
     * Clicks from any other view are ignored.
     */
    override fun onClick(v: View?) {
        if(v != null) {
           when(v.id) {
               R.id.flHsButton_startPlay -> {
                   findNavController()
                    .navigate(R.id.action_landingHorizontalScrollFragment_to_navigate_home)
               }
           }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set on creation, so the intro counts as viewed even if the user leaves without pressing
        // start.
        AppPreferences.getInstance()!!.isLandViewed = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LandingHorizontalScrollBinding.inflate(inflater, container, false)
        val rootView: View = getBinding.root
        recyclerView = getBinding.flHsRv
        viewAdapter = LandingAdapter()
        viewManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        tablayout = getBinding.flHsTabLayout
        // Three tabs, one per item passed to the adapter below.
        tablayout.addTab(tablayout.newTab())
        tablayout.addTab(tablayout.newTab())
        tablayout.addTab(tablayout.newTab())

        recyclerView.layoutManager = viewManager
        recyclerView.adapter = viewAdapter
        // Tells RecyclerView that adapter changes never alter its own size, which lets it skip a
        // full relayout of itself.
        recyclerView.setHasFixedSize(true)
        // Positions 0, 1 and 2 become view types 0, 1 and 2 in LandingAdapter.
        viewAdapter.setItems(listOf(0,1,2))
        // Keep the selected tab in step with the first visible page
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The tab follows the first visible page. Halfway through a swipe from page 0 to
                // page 1, the first visible page is still 0, so tab 0 stays selected until page 0
                // leaves the screen. NO_POSITION (-1) matches no branch.
                when (viewManager.findFirstVisibleItemPosition()) {
                    0 -> {
                        tablayout.getTabAt(0)?.select()
                    }
                    1 -> {
                        tablayout.getTabAt(1)?.select()
                    }
                    2 -> {
                        tablayout.getTabAt(2)?.select()
                    }
                }
            }
        })
        getBinding.startPlayButton.setOnClickListener(this)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped because the fragment can outlive its view, and keeping it would
        // hold the destroyed views.
        binding = null
    }

}
