/*
 * Shows stored notifications in a vertical list, with a loader and an empty-state subtitle.
 * onCreateView inflates the binding and wires the RecyclerView, whose adapter gets this fragment
 * as its delete callback. onViewCreated then observes the view model, so the lateinit views must
 * already be set by then. Deletions from the adapter go through delete to the view model, and the
 * binding is released in onDestroyView.
 */
package com.zenrarix.android.ui.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrarix.android.databinding.NotificationsBinding
import app.util.DeviceInfo
import com.zenrarix.android.ui.home.setMargins
import com.google.android.material.snackbar.Snackbar
import notificationlist.NotificationsAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationsFragment : Fragment(), IDeleteNotification {

    private val viewModel: NotificationsViewModel by viewModel()
    private var _binding: NotificationsBinding? = null
    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var viewAdapter: NotificationsAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var progress: ProgressBar
    private lateinit var tvTitle: TextView
    private lateinit var tvSubTitle: TextView

    // This property is only valid between onCreateView and
    // onDestroyView.
    val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they stop once the view is destroyed and
        // the binding is null.
        viewModel.notifications.observe(viewLifecycleOwner, {
            // A null or empty list hides the RecyclerView and shows the subtitle. Otherwise each
            // entity is mapped to an item and handed to the adapter.
            if(!it.isNullOrEmpty()){
                viewAdapter.setItems(it.map { notification -> notification.toNotificationItem() })
                tvSubTitle.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
            }else{
                recyclerView.visibility = View.GONE
                tvSubTitle.visibility = View.VISIBLE
            }

        })
        viewModel.loading.observe(viewLifecycleOwner, {
            progress.visibility = if(it) View.VISIBLE else View.GONE
        })

        viewModel.errorMessage.observe(viewLifecycleOwner, {
            Snackbar.make(requireActivity().findViewById(android.R.id.content), it, Snackbar.LENGTH_SHORT).show()
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = NotificationsBinding.inflate(inflater, container, false)
        val root: View = binding.root
        recyclerView = binding.fnRv
        progress = binding.fnPbLoader
        tvTitle = binding.fnTvTitle
        tvSubTitle = binding.fnTvSubtitle
        viewManager = LinearLayoutManager(requireContext())
        // The adapter receives this fragment as its IDeleteNotification, so deletions it triggers
        // reach delete below.
        viewAdapter = NotificationsAdapter(this)

        recyclerView.apply {
            layoutManager = viewManager
            adapter = viewAdapter

        }

        // On non-TV devices the title is pushed down by the status bar height, so it is not drawn
        // under the status bar.
        if(!DeviceInfo.isTv()){
            val statusBarHeight = DeviceInfo.getStatusBarHeight()
            tvTitle.setMargins(top = statusBarHeight)
        }

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun delete(id: Int) {
        viewModel.delete(id)
    }
}
