/*
 * Shows one game's carousel images in a vertical list. newInstance puts the game id into the
 * argument bundle, and onCreate reads it back. The view then observes the game list from
 * GameListViewModel. On each emission it finds the game with that id and sends its images to the
 * adapter.
 */
package com.zenrarix.android.ui.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.FragmentGiGalleryBinding
import gallery.GalleryAdapter
import app.game.GameListViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class GIGalleryFragment : Fragment() {
    companion object {
        private const val ARG_GAME_ID = "GAME_ID"

        fun newInstance(gameId: Int): GIGalleryFragment {
            val fragment = GIGalleryFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_GAME_ID, gameId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stays -1 only when the fragment has no argument bundle.
     */
    private var gameId: Int = -1
    private var _binding: FragmentGiGalleryBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private val viewAdapter: GalleryAdapter by lazy {
        GalleryAdapter()
    }

    private val viewModel: GameListViewModel by viewModel()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            gameId = it.getInt(ARG_GAME_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentGiGalleryBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.recyclerView) {
            this.adapter = viewAdapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // adapter is not fed after the binding is cleared. If no game matches or its carroussel is
        // null, the adapter keeps its previous items.
        viewModel.games.observe(viewLifecycleOwner) {
                it.find {
                    gameId == it.id
                }?.carroussel?.let { images ->
                    viewAdapter.setItems(images.map {
                        // Each image is tagged with the game id, so game 7 with three images gives
                        // (7, a), (7, b) and (7, c).
                        Pair(gameId, it)
                    })
                }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment does not hold its destroyed view while it stays
        // alive, for example on the back stack.
        _binding = null
    }
}
