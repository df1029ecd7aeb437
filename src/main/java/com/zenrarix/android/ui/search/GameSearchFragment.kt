/*
 * Shows a searchable grid of games. Typing in the search field makes the view model either reload
 * every game or filter by title, and its games and loading streams drive the adapter and progress
 * bar. Views and the adapter are wired in onCreateView, and observers are attached later in
 * onViewCreated, so those fields are set before any emission reaches them. Pulling down to refresh
 * asks the view model to reload all games.
 */
package com.zenrarix.android.ui.search

import adapter.GameListAdapter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenrarix.android.R
import com.zenrarix.android.ui.home.setMargins
import com.zenrarix.android.ui.home.viewholder.model.GameItem
import com.zenrarix.helper.GridAutofitLayoutManager
import databinding.FragmentSearchBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.DebugLog
import app.util.DeviceInfo

class GameSearchFragment : Fragment(), TextWatcher, SwipeRefreshLayout.OnRefreshListener {
    private val viewModel: SearchGameViewModel by viewModel()
    private var binding: FragmentSearchBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window binding is null and
     * this throws.
     */
    private val checkedBinding get() = binding!!
    private lateinit var recyclerView: RecyclerView
    private lateinit var progress: ProgressBar
    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var viewAdapter: GameListAdapter
    private lateinit var etSearchGame: EditText
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    override fun afterTextChanged(s: Editable?) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // Blank input such as three spaces counts as empty and restores the full list instead of
        // filtering.
        if (text.isNullOrEmpty() || text.isBlank()) {
            viewModel.loadAllGames()
            return
        }

        // Each keystroke starts a new search; for example typing ma matches a title like Mario
        // Kart, since matching is a case-insensitive substring test.
        viewModel.searchGames(search = text.toString())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {//Show loader
                this.progress.visibility = View.VISIBLE
            } else {//Hide loader
                this.progress.visibility = View.GONE
            }

        }
        viewModel.games.observe(viewLifecycleOwner) {
            // Null or empty results are ignored, so a search with no matches leaves the previous
            // items on screen.
            if (!it.isNullOrEmpty()) {
                // Items are sorted by title before display; the cast relies on the view model
                // posting GameItem elements.
                this.viewAdapter.setItems((it as List<GameItem>).sortedWith(GameComparator()))
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSearchBinding.inflate(inflater, container, false)
        val root = checkedBinding.root
        this.progress = checkedBinding.fgsPbLoader
        this.recyclerView = checkedBinding.fgsRvGames
        this.viewManager = GridAutofitLayoutManager(requireContext(), 350)
        this.viewAdapter = GameListAdapter()
        etSearchGame = root.findViewById(R.id.fgs_et_games)
        etSearchGame.addTextChangedListener(this)
        this.swipeRefreshLayout = checkedBinding.fgsSrContainer
        this.swipeRefreshLayout.setOnRefreshListener(this)
        recyclerView.apply {
            layoutManager = this@GameSearchFragment.viewManager
            adapter = this@GameSearchFragment.viewAdapter
        }

        // On non-TV devices the search bar is pushed down by the status bar height.
        if (!DeviceInfo.isTv) {
            checkedBinding.fgsLlSearchContainer.setMargins(
                top = DeviceInfo.getStatusBarHeight().also {
                    DebugLog.info("HomeFragment", "statusBarHeight is $it")
                })
        }
        return root
    }

    override fun onRefresh() {
        // The swipe spinner is cleared right away rather than after the reload finishes.
        swipeRefreshLayout.isRefreshing = false
        viewModel.refreshGames(false)
        swipeRefreshLayout.isRefreshing = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
