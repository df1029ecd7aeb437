/*
 * Shows the details of one game, chosen by the id stored in the fragment arguments by newInstance,
 * as a vertical list. onCreate reads the id, and onCreateView inflates the binding and attaches
 * the adapter to the RecyclerView. onViewCreated then observes viewModel.games and rebuilds the
 * rows on every emission. onDestroyView drops the binding, so binding throws outside the view's
 * lifetime.
 */
package com.zenrarix.android.ui.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrarix.android.databinding.GiInfoBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.game.GameInfoViewModel2

class GIInfoFragment : Fragment() {

    companion object {
        private val ARG_GAME_ID = "GAME_ID"

        fun newInstance(gameId: Int) =
            GIInfoFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_GAME_ID, gameId)
                }
            }
    }

    /**
     * Stays -1 when there are no arguments, so the observer matches no game unless one has id -1.
     */
    private var gameId: Int = -1
    val viewModel: GameInfoViewModel2 by viewModel()
    private lateinit var rvInfo: RecyclerView
    val viewAdapter: GIInfoAdapter by lazy { GIInfoAdapter() }
    private var _binding: GiInfoBinding? = null
    private val binding get() = _binding!!
    private lateinit var fgiContainer: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt gives 0 if the key is absent.
            gameId = it.getInt(ARG_GAME_ID)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.games.observe(viewLifecycleOwner) { data ->
            val info = data.firstOrNull { it.id == gameId }

            // With no matching game the adapter is not called and keeps its previous rows.
            if (info != null) {
                // Description and rating first, then the key/value information rows
                val infoList = arrayListOf<Pair<Any?, Any?>>(info.descriptionText to (info.rateAge to info.rateDescription))
                // zip stops at the shorter list, so 3 keys and 2 values give 2 rows; if either
                // list is null, only the first row remains.
                info.informationKeys?.let { keys -> info.informationValue?.let { values -> keys zip values } }
                    ?.forEach { infoList.add(it) }

                viewAdapter.setInfoItems(infoList)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = GiInfoBinding.inflate(inflater, container, false)
        val root = binding.root

        fgiContainer = binding.fgiContainer
        rvInfo = binding.fgiRvInfo

        rvInfo.adapter = viewAdapter
        rvInfo.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
