/*
 * Shows the user's active sessions in a horizontal list and opens the gamepad screen for a chosen
 * one. The view model supplies a loading flag and a flow of sessions; this fragment turns them
 * into spinner, list and empty-message visibility. Sessions are reloaded on every resume and on
 * each swipe-to-refresh. The adapter receives this fragment as its ILaunchMobileGamepad, so a tap
 * in the list comes back through launch, which starts MobileGamepad with the server address and
 * ports.
 */
package com.zenrarix.android.ui.virtualgamepad

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.ActiveSessionsAdapter
import com.zenrarix.android.databinding.ActiveSessionsBinding
import app.util.DebugLog
import app.util.DeviceInfo
import com.zenrarix.android.R
import com.zenrarix.android.ui.home.setMargins
import com.zenrarix.mobilegamepad.MobileGamepad
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ActiveSessionsFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener, ILaunchMobileGamepad {

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    private lateinit var progress: ProgressBar
    private lateinit var rvActiveGames: RecyclerView

    private var _binding: ActiveSessionsBinding? = null
    /**
     * Throws if used before onCreateView assigns _binding or after onDestroyView clears it.
     */
    val binding get() = _binding!!

    private val viewModel: ActiveSessionsViewModel by viewModel()
    /**
     * Built on first use and kept for the fragment's whole life, so the same adapter and its
     * sessions are attached again when the view is recreated.
     */
    private val viewAdapter by lazy {
        ActiveSessionsAdapter(this@ActiveSessionsFragment)
    }

    private lateinit var viewManager: RecyclerView.LayoutManager
    /**
     * Nullable so onDestroyView can drop it; the collector checks for null before changing any
     * visibility.
     */
    private var tvNoActiveGames: TextView? = null

    override fun onResume() {
        super.onResume()
        refreshSessions()
    }

    /**
     * Always calls deleteSession before fetchSessions. Runs from both onResume and onRefresh, so
     * it repeats on each return to the screen.
     */
    private fun refreshSessions() {
        viewModel.deleteSession()
        viewModel.fetchSessions()
    }

    // The contract: an ActivityResultContract that defines what parameters are required as input, and
    // an output class that defines what type of parameter you get as a return value.
    private val launcher = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            DebugLog.info(
                ActiveSessionsFragment::class.qualifiedName,
                "launchMovileGamepadForResult RESULT_OK"
            )
        } else {
            DebugLog.info(
                ActiveSessionsFragment::class.qualifiedName,
                "launchMovileGamepadForResult FAILED"
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                this.progress.visibility = VISIBLE
            } else {
                this.progress.visibility = GONE
            }
        }

        // Using collectedLatest but with one state flow only (solo not a burst). Otherwise, async things and use first()
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getActiveSessions().collectLatest { currentSessions ->
                DebugLog.info(this::class.java.name, "active collect latest $currentSessions")
                val localNoActiveTV = tvNoActiveGames
                 // An empty list does not clear the adapter. It only swaps the list for the empty
                 // message, so the old sessions stay hidden in the adapter.
                 if (currentSessions.isNotEmpty()) {
                    viewAdapter.setSessions(currentSessions)

                    if (localNoActiveTV != null) {
                        localNoActiveTV.visibility = GONE
                        rvActiveGames.visibility = VISIBLE
                    }
                } else if (localNoActiveTV != null) {
                    localNoActiveTV.visibility = VISIBLE
                    rvActiveGames.visibility = GONE
                }
            }
        }
    }

    /**
     * Extras use the keys "SERVER_IP", "STATISTICSPORT" and "GAMEPAD_PORT". The receiving activity
     * must read these exact names.
     */
    override fun launch(ipPub: String, statisticsPort: Int, gamepadPort: Int) {
        val intent = Intent(requireActivity(), MobileGamepad::class.java).apply {
            putExtra("SERVER_IP", ipPub)
            putExtra("STATISTICSPORT", statisticsPort)
            putExtra("GAMEPAD_PORT", gamepadPort)
        }
        launcher.launch(intent)
    }

    override fun onRefresh() {
        // This method performs the actual data-refresh operation.
        // The method calls setRefreshing(false) when it's finished.
        swipeRefreshLayout.isRefreshing = false
        refreshSessions()
        // The spinner is turned off both before and after the refresh call, so it never waits for
        // the fetch to finish. Progress is shown by the loading observer instead.
        swipeRefreshLayout.isRefreshing = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ActiveSessionsBinding.inflate(inflater, container, false)
        val root: View = binding.root

        swipeRefreshLayout = root.findViewById(R.id.fasSpContainer)
        swipeRefreshLayout.setOnRefreshListener(this)
        // On non-TV devices the title is pushed down by the status bar height.
        if (!DeviceInfo.isTv()) {
            binding.fasTvActiveGamesTitle.setMargins(top = DeviceInfo.getStatusBarHeight())
        }
        progress = binding.fasPbLoader
        // The third argument, false, means the items are not laid out in reverse order.
        viewManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        rvActiveGames = binding.fasRvAbya
        rvActiveGames.layoutManager = viewManager
        rvActiveGames.adapter = viewAdapter

        tvNoActiveGames = binding.fasTvNoActiveGames

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing _binding here makes any later use of binding throw.
        _binding = null
        tvNoActiveGames = null
    }
}
