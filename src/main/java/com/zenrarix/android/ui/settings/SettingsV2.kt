/*
 * Settings screen that shows either a sign-in button or feedback and logout buttons based on login
 * state, and routes button clicks by view id to login, logout, feedback or account management. The
 * view binding exists only between onCreateView and onDestroyView. Logout and feedback submission
 * both go through the view model, whose loading flag drives the loader. Logout success clears
 * tokens and navigates home, while failure shows a generic error alert. Feedback is two chained
 * dialogs: a star rating, then a category and description.
 */
package com.zenrarix.android.ui.settings

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zenrarix.android.AppPreferences
import com.zenrarix.android.R
import com.zenrarix.android.ui.INavigationActivity
import com.zenrarix.android.ui.dialog.AbyaAlertDialogV2
import com.zenrarix.android.ui.dialog.FeedbackFeedDialog
import com.zenrarix.android.ui.dialog.FeedbackStarsDialog
import com.zenrarix.android.ui.game.GameInfoViewModel
import com.zenrarix.android.databinding.SettingsV2Binding
import app.util.AccountManager
import app.util.DebugLog
import app.util.DeviceInfo
import login.LoginFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.zenrarix.android.AuthHelper

class SettingsV2 : Fragment(), View.OnClickListener {

    //<editor-fold desc="Data">
    private var _binding: SettingsV2Binding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so every binding use must stay
     * within the view's lifetime.
     */
    private val binding get() = _binding!!

    private var progressBar: ProgressBar? = null

    private val viewModel : GameInfoViewModel by viewModel()
    //</editor-fold>

    //<editor-fold desc="Override Methods">
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SettingsV2Binding.inflate(inflater, container, false)
        val view = binding.root

        progressBar = binding.loader

        // Throws if no AuthHelper instance exists. Login state is read only here, so button
        // visibility stays fixed until the view is recreated.
        val authHelper = AuthHelper.getInstance()!!

        // The branches mirror each other: a logged-out user sees only sign-in, and a logged-in
        // user sees feedback and logout. The manage button keeps its layout visibility in both
        // cases.
        if (!authHelper.isLoggedIn()) {
            binding.feedbackButton.isVisible = false
            binding.logoutButton.isVisible = false
            binding.signInButton.isVisible = true
        } else {
            binding.feedbackButton.isVisible = true
            binding.logoutButton.isVisible = true
            binding.signInButton.isVisible = false
        }

        // All four buttons share this fragment as their listener, and onClick tells them apart by
        // view id.
        binding.feedbackButton.setOnClickListener(this)
        binding.logoutButton.setOnClickListener(this)
        binding.manageButton.setOnClickListener(this)
        binding.signInButton.setOnClickListener(this)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy held by this fragment.
        _binding = null //Clear Data
    }

    override fun onResume() {
        super.onResume()
        // Calls hideNavBar(false) on the host activity every time this screen resumes.
        try {
            (requireActivity() as INavigationActivity).hideNavBar(false)
        } catch (e: Error) { }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed.
        viewModel.loading.observe(viewLifecycleOwner) { isLoading -> if (isLoading) {
            progressBar?.visibility = View.VISIBLE
        } else {
            progressBar?.visibility = View.GONE
        } }
    }

    override fun onClick(v: View?) {
        if (v != null)
            // A null view or an unlisted id does nothing.
            when (v.id) {
                R.id.fsv2_bt_sigin -> showLoginDialog()
                R.id.fsv2_bt_logout -> logout()
                R.id.fsv2_bt_feedback -> showFeedbackDialog()
                R.id.fsv2_bt_manage -> openManage()
            }
    }
    //</editor-fold>

    //<editor-fold desc="Local Methods">
    private fun logout() {
        // Passes a success callback first and a failure callback second.
        this.viewModel.logOut(
            {
                DebugLog.info("SettingsV2", "logout success")
                // Tokens are cleared before any UI change, so local auth state is reset even if
                // the navigation below fails.
                AuthHelper.getInstance()?.clearTokens()
                requireActivity().runOnUiThread {
                    // UI updates must run on MainThread
                    try {
                        (requireActivity() as INavigationActivity).setProfileIcon(false)
                        (requireActivity() as INavigationActivity).hideActiveSessionsMenu()
                    } catch (e: Exception) { }
                    // Sits outside the try, so navigation to home still runs if the activity calls
                    // throw.
                    findNavController().navigate(R.id.navigate_home)
                }
            },
            {
                DebugLog.info("SettingsV2", "logout failed")
                showErrorDialog()
            }
        )
    }

    private fun showFeedbackDialog() {
        FeedbackStarsDialog(requireActivity() ,
            {
                rating ->
                FeedbackFeedDialog(requireActivity(), rating,
                {
                    rating, category, description ->
                    val gameId = AppPreferences.getInstance()?.getGameId() ?: "-1"
                    val sessionId = AppPreferences.getInstance()?.getSessionId() ?: "-1"
                    val playerTypeId = AppPreferences.getInstance()?.getPriority() ?: -1
                    // On SDK 33, for example, this produces "Anddroid-33".
                    val deviceType = "Anddroid-" + Build.VERSION.SDK_INT
                    val deviceId = Build.MODEL
                    this.viewModel.submitFeedback(gameId, sessionId, description, category, rating.toString(), deviceType, deviceId, playerTypeId)
                }
                ).apply {
                    // The window flags are changed after show() so the description field can open
                    // the keyboard.
                    this.show()
                    window?.clearFlags(
                        // NOTE: unsetting FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM so the dialog can take keyboard input
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
                    // NOTE: keep the soft keyboard visible while the dialog is shown
                    window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                }
            }
        ).show()
    }

    private fun showAlertDialog(titleStringResourceId: Int, subtitleStringResourceId: Int) {
        // Posts to the UI thread so callers such as the logout failure callback can use it from
        // any thread.
        requireActivity().runOnUiThread {
            AbyaAlertDialogV2(
                requireContext(),
                titleStringResourceId, subtitleStringResourceId,
                buttonCloseStringId = R.string.alert_button_close
            ).show()
        }
    }

    private fun showLoginDialog() {
        try {
            // On TV nothing is shown, and any exception is swallowed, so the click silently does
            // nothing.
            if (!DeviceInfo.isTv()) {
                val loginFragment = LoginFragment()
                loginFragment.show(parentFragmentManager, "LoginFragment")
            }
        } catch(e: Exception) { }
    }

    private fun showErrorDialog() {
        showAlertDialog(R.string.error_dialog_title, R.string.error_dialog_generic_subtitle)
    }

    private fun openManage() {
        // Account management is handed off entirely to AccountManager using the host activity.
        AccountManager.openAccountPage(requireActivity())
    }
    //</editor-fold>
}
