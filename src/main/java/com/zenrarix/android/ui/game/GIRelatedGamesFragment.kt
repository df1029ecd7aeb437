/*
 * Shows up to six other games related to one game in a grid, with the game's id read from the
 * arguments in onCreate. onCreateView inflates the binding and keeps the RecyclerView.
 * onViewCreated sets its layout manager and adapter, then observes viewModel.categories. On each
 * emission it picks the games whose ratingCategory appears in the current game's tags and hands
 * their ids to the adapter.
 */
package com.zenrarix.android.ui.game

import adapter.RelatedGamesAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zenrarix.helper.GridAutofitLayoutManager
import com.zenrarix.android.databinding.GiRelatedGamesBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.DebugLog
import app.game.GameCategoryViewModel

class GIRelatedGamesFragment : Fragment() {
    companion object {
        private val ARG_GAME_ID = "GAME_ID"

        fun newInstance(gameId: Int) =
            GIRelatedGamesFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_GAME_ID, gameId)
                }
            }
    }

    /**
     * Stays -1 when there are no arguments, so no current game is found and the list comes out
     * empty.
     */
    private var gameId: Int = -1
    val viewModel: GameCategoryViewModel by viewModel()
    private lateinit var relatedGamesList: RecyclerView
    val viewAdapter: RelatedGamesAdapter by lazy { RelatedGamesAdapter() }
    private var _binding: GiRelatedGamesBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            gameId = it.getInt(ARG_GAME_ID)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // relatedGamesList is assigned in onCreateView, which runs before this callback.
        relatedGamesList.layoutManager = GridAutofitLayoutManager(requireContext(), 320)
        relatedGamesList.adapter = viewAdapter

        viewModel.categories.observe(viewLifecycleOwner) { data ->
            val currentGame = data.firstOrNull { it.id == gameId }

            // Other games whose rating category is among the current game's tags
            val list = data.filterTo(ArrayList()) {
                // A missing game or null tags makes every test false. For example, with tags [A,
                // B], games rated A, C and B keep A and B, and the current game is always
                // excluded.
                gameId != it.id && (currentGame?.tags?.contains(it.ratingCategory) ?: false)
            }

            // Logs the whole filtered list, not just the six ids sent on.
            DebugLog.INFO(GIRelatedGamesFragment::class.qualifiedName, list.toString())

            // take runs before shuffled, so the shown set is always the first six matches in data
            // order; only their order is random.
            viewAdapter.setGameIds(list.take(6).shuffled().map { it.id })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = GiRelatedGamesBinding.inflate(inflater, container, false)
        val root: View = binding.root
        relatedGamesList = binding.fgiRgGv

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Accessing binding after this throws, because its getter asserts non-null.
        _binding = null
    }
}
