/*
 * Landing screen that inflates a plain layout and routes the user once the view model's refresh
 * callback runs. On a device that is not a TV, the horizontal intro is shown until it is marked
 * viewed. After that, a stored non-negative gid opens the game info screen, and otherwise the home
 * screen opens. On TV no navigation happens here, and the nav bar is left alone.
 */
package com.zenrarix.android.ui.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zenrarix.android.AppPreferences
import com.zenrarix.android.R
import com.zenrarix.android.ui.INavigationActivity
import app.util.DeviceInfo
import org.koin.androidx.viewmodel.ext.android.viewModel

class LandingFragment : Fragment() {

    private val viewModel: LandingViewModel by viewModel()

    override fun onResume() {
        super.onResume()
        try {
            if (!DeviceInfo.isTv) {
                (requireActivity() as INavigationActivity).hideNavBar(true)
            }
        } catch (e: Error) {
            // ignore
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Called from onCreateView, so every new view of this fragment triggers a fresh refresh
        // and routing.
        viewModel.refresh {
            AppPreferences.getInstance()?.lastVersion = 84
            // Navigation is posted to the UI thread so the callback may finish on any thread. A
            // detached fragment skips it; its re-created successor refreshes and routes itself.
            activity?.runOnUiThread {
                if (!AppPreferences.getInstance()!!.isLandViewed &&
                    !DeviceInfo.isTv
                ) {
                    // isLandViewed is set in LandingHorizontalScrollFragment.onCreate, so this
                    // branch is taken only until the intro has been opened once.
                    findNavController().navigate(R.id.action_landingFragment_to_landingHorizontalScrollFragment)
                } else if (!DeviceInfo.isTv) {
                    val gid: Int? = AppPreferences.getInstance()?.navigateToGid
                    // Zero counts as a valid gid. A null or negative value means no pending game.
                    if (gid != null && gid >= 0) {
                        findNavController().navigate(
                            R.id.gameInfoFragment,
                            bundleOf("gid" to gid)
                        )
                        // Cleared after navigating, so the jump to this game happens once only.
                        AppPreferences.getInstance()?.clearNavigateToGid()
                    } else {
                        findNavController().navigate(R.id.navigate_home)
                    }
                }
            }
        }
        return inflater.inflate(R.layout.fragment_landing, container, false)
    }
}
