/*
 * Shows one game's detail screen and runs the flow that starts play. onCreateView reads the
 * arguments first. "gid" picks the game, "launch" starts play, and "error_message" with an
 * optional "asid" list picks a dialog about the previous session. Only then does it inflate the
 * binding and wire the tabs and the launch button. Play goes from the button or "launch" through
 * checkNetworkAndPlay, then play, then checkLoginAndPlay, and ends either in launchGame, which
 * navigates to the loading screen, or in a dialog chosen by the failure code. onViewCreated asks
 * the view model for the game and fills the header, loader and details from its LiveData.
 */
package com.zenrarix.android.ui.game

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.zenrarix.android.AppPreferences
import com.zenrarix.android.R
import com.zenrarix.android.data.api.model.Eula
import com.zenrarix.android.ui.INavigationActivity
import com.zenrarix.android.ui.dialog.AbyaAlertDialogV2
import com.zenrarix.android.ui.dialog.FeedbackFeedDialog
import com.zenrarix.android.ui.dialog.FeedbackStarsDialog
import com.zenrarix.android.ui.loading.LoadingFragment
import com.zenrarix.helper.NetWorkHelper
import com.zenrarix.player.common.ErrorCodes
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import config.CoverDefaults
import com.zenrarix.android.databinding.GameInfoBinding
import app.dialog.ShortSessionDialog
import app.entity.GameEntity
import login.LoginFragment
import network.ErrorResponse
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.zenrarix.android.AuthHelper
import app.util.AccountManager
import app.util.DebugLog
import app.util.DeviceInfo
import app.util.ImageLoader

/**
 * Acts as its own click listener so that onClick can dispatch on the id of the clicked view.
 */
class GameInfoFragment : Fragment(), View.OnClickListener {

    private val TAG: String? = GameInfoFragment::class.qualifiedName
    /**
     * Non-null only from onCreateView until onDestroyView. Observers use binding!!, which is safe
     * only because they are bound to viewLifecycleOwner and stop before the view is destroyed.
     */
    private var binding: GameInfoBinding? = null

    companion object {
        /**
         * Values come in the "error_message" argument, either as the enum itself or as its name.
         * Renaming a value breaks senders that pass the name. USER_CANCEL_SESSION has no branch in
         * onCreateView, so it falls to else and shows nothing.
         */
        enum class ERROR_MESSAGE {
            NONE,
            VALUATE,
            PAYMENT,
            GAMEPAD,
            ERROR,
            FIREWALL,
            VIDEO_TIMEOUT,
            USER_CANCEL_SESSION,
            NO_GAMEPAD_SUPPORT,
            IDLE_USER,
            MAX_PLAY_TIME,
            MULTIPLE_SESSIONS,
            CLEANING_ACTIVE_SESSION
        }
    }


    private lateinit var launchGameButton: Button
    private lateinit var progress: ProgressBar
    private lateinit var classificationImage: ImageView

    private lateinit var tvPlayers: TextView
    private lateinit var tvShortDescription: TextView
    private lateinit var btCategory: Button
    private lateinit var btRate: Button

    /**
     * Supplied by Koin. The fragment uses its shownGameId, loading and games LiveData and its
     * canPlay, closeSession, fetchGame and submitFeedback calls.
     */
    private val viewModel: GameInfoViewModel by viewModel()
    /**
     * -1 means neither the arguments nor preferences gave a usable id. launchGame then falls back
     * to the id held in viewModel.shownGameId.
     */
    private var gameId: Int = -1

    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager2


    /**
     * Assigned only in the long-session branch of showFeedbackAlert, so reading it before that
     * branch runs throws UninitializedPropertyAccessException.
     */
    private lateinit var snackbar: Snackbar

    /**
     * The launch is posted to the UI thread because this also runs as a callback from the view
     * model (canPlay, closeSession), and navigation must happen on the main thread. An answer that
     * comes after the fragment is detached is dropped, as are the play check's dialogs.
     */
    private fun launchGame() {
        activity?.runOnUiThread {
            // The saved preference is what onCreateView reads back when a later "gid" is negative.
            // For example, launching id 12 stores "12".
            if (gameId > -1) {
                AppPreferences.instance?.gameId = gameId.toString()
                LoadingFragment.setLaunchInProgress(false)
                findNavController().navigate(
                    R.id.action_gameInfoFragment_to_loadingFragment, bundleOf("gid" to gameId)
                )
            } else {
                // This local shadows the field. It is the id last set on viewModel.shownGameId.
                val gameId = viewModel.shownGameId.value
                // The LiveData value is null until onCreateView sets it. In that case, or when it
                // is -1, nothing is saved and no navigation happens.
                if (gameId != null && gameId > -1) {
                    AppPreferences.instance?.gameId = gameId.toString()
                    LoadingFragment.setLaunchInProgress(false)
                    findNavController().navigate(
                        R.id.action_gameInfoFragment_to_loadingFragment, bundleOf("gid" to gameId)
                    )
                }
            }
        }
    }

    /**
     * Used as the extra button's action in the payment dialog.
     */
    private fun openSubscriptionManagement() {
        AccountManager.openAccountPage(requireActivity())
    }

    /**
     * Shared by the plain dialogs, which have only a close button. If the fragment has no
     * activity, the dialog is skipped.
     */
    private fun showDialog(@StringRes title: Int, @StringRes subtitle: Int) {
        activity?.runOnUiThread {
            AbyaAlertDialogV2(requireContext(), title, subtitle, btnNegativeTitle = R.string.alert_button_close).show()
        }
    }


    /**
     * Reached from play on codes 401 and 402, and from the PAYMENT error message.
     */
    private fun showNeedPaymentDialog() {
        activity?.runOnUiThread {
            DebugLog.info("GameInfoFragment", " showNeedPaymentDialog()")
            AbyaAlertDialogV2(
                requireContext(),
                R.string.title_payment_dialog,
                R.string.subititle_payment_dialog,
                btnCloseText = R.string.alert_button_close,
                btnNegativeTitle = R.string.manage_subscriptions,
                onNegativeButtonClick = ::openSubscriptionManagement
            ).show()
        }
    }

    /**
     * Play continues only if the user taps the continue button. Cancel simply closes the dialog,
     * and the launch does not happen.
     */
    private fun showWifi24Dialog(success: () -> Unit) {
        requireActivity().runOnUiThread {
            DebugLog.info("GameInfoFragment", " showNeedPaymentDialog()")
            AbyaAlertDialogV2(
                requireContext(),
                R.string.wifi24_alert_title,
                R.string.wifi24_alert_subtitle,
                btnCloseText = R.string.fg_bt_cancel,
                btnNegativeTitle = R.string.fg_bt_continue,
                onNegativeButtonClick = success
            ).show()
        }
    }

    /**
     * This and the wrappers below each pair a title string with a subtitle string for showDialog.
     */
    private fun showErrorDialog() {
        showDialog(R.string.error_dialog_title, R.string.error_dialog_subtitle)
    }

    private fun showFirewallDialog() {
        showDialog(R.string.title_firewall_dialog, R.string.subtitle_firewall_dialog)
    }

    private fun showIdleUserDialog() {
        showDialog(R.string.title_idle_user_dialog, R.string.subtitle_idle_user_dialog)
    }

    private fun showMaxPlayTimeDialog() {
        DebugLog.info("GameInfoFragment", "showMaxPlayTime()")
        showDialog(R.string.title_max_play_time, R.string.subtitle_max_play_time)
    }

    private fun showGamepadDialog() {
        showDialog(R.string.title_gamepad_dialog, R.string.subtitle_gamepad_dialog)
    }

    private fun showNoGamepadSupportDialog() {
        showDialog(R.string.no_gamepad_support_title, R.string.no_gamepad_support_subtitle)
    }

    private fun showVideoTimeoutDialog() {
        showDialog(R.string.title_video_timeout_dialog, R.string.subtitle_video_timeout_dialog)
    }

    private fun showCleaningSessionsDialog() {
        DebugLog.info("GameInfoFragment", "showCleaningOldSessions()")
        showDialog(R.string.clean_old_sessions_title, R.string.clean_old_sessions_description)
    }


    /**
     * The ids come from the "asid" argument. A non-empty list gets a button that closes those
     * sessions and then launches. An empty list gets an informational dialog with no action.
     */
    private fun showMultipleSessions(sessionIds: List<String>) {
        if (sessionIds.isNotEmpty()) {
            requireActivity().runOnUiThread {
                AbyaAlertDialogV2(
                    requireContext(),
                    R.string.title_multiple_sessions,
                    R.string.subtitle_multiple_sessions,
                    btnNegativeTitle = R.string.close_and_launch,
                    onNegativeButtonClick = { closeSessionsAndLaunch(sessionIds) }
                ).show()
            }
        } else {
            requireActivity().runOnUiThread {
                AbyaAlertDialogV2(
                    requireContext(), R.string.title_multiple_sessions, R.string.subtitle_multiple_sessions
                ).show()
            }
        }
    }

    private fun closeSessionsAndLaunch(sessionIds: List<String>) {
        // The reason is sent both as the text "ERROR_UNKNOWN" and as the enum's ordinal, so
        // reordering ErrorCodes changes the number sent. On success, launchGame runs. On failure,
        // the generic error dialog is shown.
        viewModel.closeSession(sessionIds, "ERROR_UNKNOWN", ErrorCodes.ERROR_UNKNOWN.ordinal, { launchGame() }, { showErrorDialog() })
    }


    /**
     * Picks the feedback form from the last session's length in milliseconds. At or below 60000
     * ms, which is one minute, it uses ShortSessionDialog. For example, 45000 gets the dialog and
     * 90000 gets the snackbar. A missing preference counts as 0, so it gets the dialog. Any
     * exception is swallowed, so feedback can never stop the screen from opening.
     */
    private fun showFeedbackAlert() {
        try {
            if (!requireActivity().isFinishing) {
                val sessionTime = AppPreferences.instance?.localSessionTime ?: 0

                if ((sessionTime) <= 60000) {
                    // The short form has no feedback type, so "" is sent. Missing preference ids
                    // are sent as "-1", and a missing priority as -1.
                    ShortSessionDialog(requireContext(), { stars, desc ->
                        viewModel.submitFeedback(
                            AppPreferences.instance?.gameId ?: "-1",
                            AppPreferences.instance?.sessionId ?: "-1",
                            desc,
                            "",
                            stars.toString(),
                            "Anddroid-${Build.VERSION.SDK_INT}",
                            Build.MODEL,
                            AppPreferences.instance?.priority ?: -1
                        )
                    }, {}).show()
                } else {
                    // Attaches the snackbar to the activity's content view, not to this fragment's
                    // view. That view exists even before the binding is inflated.
                    val view = requireActivity().findViewById<View>(android.R.id.content)!!
                    snackbar = Snackbar.make(
                        view, context?.getText(R.string.feedback_alert_title)!!, Snackbar.LENGTH_LONG
                    )

                    // A tap anywhere on the snackbar opens the star rating. It needs isClickable
                    // and isFocusable below to receive clicks and focus.
                    snackbar.view.setOnClickListener { v -> openFeedbackStarsDialog(v) }

                    // set as clickable
                    snackbar.view.isClickable = true
                    snackbar.view.isFocusable = true

                    // To change text color
                    snackbar.setTextColor(ContextCompat.getColor(requireActivity(), R.color.abya_white))

                    // To change background color
                    snackbar.setBackgroundTint(ContextCompat.getColor(requireActivity(), R.color.abyaPrimary))

                    // Overrides the LENGTH_LONG passed to make, so the snackbar stays for 8000 ms.
                    snackbar.duration = 8000  // Snackbar will stay for this no of milliseconds
                    snackbar.show()
                }
            }

        } catch (ex: Exception) {
            // ignore
        }
    }


    private fun openFeedbackStarsDialog(v: View) {
        // Has two steps. The chosen stars seed FeedbackFeedDialog, whose callback sends the
        // rating, type and text to submitFeedback.
        FeedbackStarsDialog(requireContext(), { stars ->
            FeedbackFeedDialog(requireContext(), stars, { rating, type, desc ->
                viewModel.submitFeedback(
                    AppPreferences.instance?.gameId ?: "-1",
                    AppPreferences.instance?.sessionId ?: "-1",
                    desc,
                    type,
                    rating.toString(),
                    "Anddroid-${Build.VERSION.SDK_INT}",
                    Build.MODEL,
                    AppPreferences.instance?.priority ?: -1
                )
            }).apply {
                show()
                // These flags are cleared after show so the dialog window can take focus and
                // input. The soft input mode then keeps the keyboard visible for typing. apply
                // returns the same dialog, so both calls act on its window.
                window?.clearFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                )
            }.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
            )
        }).show()
    }


    private fun checkLoginAndPlay(gid: Int, success: () -> Unit, failure: (Int, ErrorResponse?) -> Unit) {
        // When the user is not logged in, a login dialog opens for gid. Neither success nor
        // failure is called on that path.
        if (AuthHelper.instance!!.isLoggedIn()) {
            viewModel.canPlay(gid, success, failure)
        } else {
            LoginFragment(gid).show(parentFragmentManager, "LoginFragment")
        }
    }

    /**
     * Maps canPlay failures. 401 and 402 mean payment is needed, 428 means there are EULAs to
     * accept, and any other code shows the generic error. Success goes to launchGame.
     */
    fun play() {
        checkLoginAndPlay(gameId, { launchGame() }, { code, error ->

            when (code) {
                401, 402 -> showNeedPaymentDialog()
                428 -> handleEulaResponse(error)
                else -> {
                    showErrorDialog()
                }
            }

        })
    }


    private fun checkNetworkAndPlay() {
        // Only the exact value "wifi24" asks for confirmation. Every other connection type,
        // unknown ones included, goes straight to play.
        val connectionType = NetWorkHelper.instance.getConnectionType(requireContext())
        if (connectionType == "wifi24") {
            showWifi24Dialog({ play() })
        } else {
            play()
        }
    }

    private fun handleEulaResponse(errorJson: ErrorResponse?) {
        activity?.runOnUiThread {

            val pendingEulas = mutableListOf<Eula>()

            // The error body must be JSON with a "pendingEulas" array whose items have id, url and
            // description_en/es/pt strings. getJSONArray and getString throw JSONException when a
            // key is missing. A null body leaves the list empty, and the dialog still opens.
            val eulas = errorJson?.body?.let { JSONObject(it) }?.getJSONArray("pendingEulas")
            if (eulas != null) {
                for (i in 0 until eulas.length()) {
                    val item = eulas.getJSONObject(i)
                    pendingEulas.add(
                        Eula(
                            item.getString("id"),
                            item.getString("url"),
                            item.getString("description_en"),
                            item.getString("description_es"),
                            item.getString("description_pt"),
                        )
                    )
                }
            }

            // Uses the gameId field, which is still -1 when no usable id was found.
            EulaFragment(gameId, pendingEulas).show(parentFragmentManager, EulaFragment.TAG)
        }
    }

    private fun onLaunchFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            // fillAfter keeps the button at the end scale of each animation, so it stays enlarged
            // while focused and shrinks back when focus leaves.
            val animation = AnimationUtils.loadAnimation(launchGameButton.context, R.anim.scale_in_vh)
            launchGameButton.startAnimation(animation)
            animation.fillAfter = true
        } else {
            val animation = AnimationUtils.loadAnimation(launchGameButton.context, R.anim.scale_out_vh)
            launchGameButton.startAnimation(animation)
            animation.fillAfter = true
        }
    }


    private fun onTabConfigured(tab: TabLayout.Tab, position: Int) {
        DebugLog.info("GameInfo", position.toString())
        // The string array needs an entry for every page the adapter has. A shorter array throws
        // ArrayIndexOutOfBoundsException.
        tab.text = resources.getStringArray(R.array.game_info_vp_titles)[position]
    }

    override fun onClick(v: View?) {
        v?.let {
            // Only the launch button is handled. Other ids are ignored.
            when (it.id) {
                R.id.ib_launch_game -> {
                    checkNetworkAndPlay()
                }
            }
        }
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        DebugLog.info("GameInfoFragment", "onCreateView")

        // A negative "gid" falls back to the id stored in preferences by launchGame, or -1 when
        // nothing is stored (the preference then reads "").
        if (requireArguments().containsKey("gid")) {
            // For example, gid 7 is used as is. gid -1 with "7" saved becomes 7.
            gameId = requireArguments().getInt("gid")
            if (gameId >= 0) {
                DebugLog.info("GameInfoFragment", "onCreateView $gameId")
                viewModel.shownGameId.value = gameId
            } else {
                gameId = AppPreferences.instance?.gameId?.toIntOrNull() ?: -1
                viewModel.shownGameId.value = gameId
            }
        }

        // This runs before the view exists. The play flow only uses the activity, the context and
        // the nav controller, not the binding.
        if (requireArguments().containsKey("launch")) {
            if (requireArguments().getBoolean("launch", false)) {
                checkNetworkAndPlay()
            }
        }


        if (requireArguments().containsKey("error_message")) {
            // The launch screen sends the value's name (LoadingFragment.errorMessage)
            val errorMessage = requireArguments().get("error_message").let { it as? ERROR_MESSAGE ?: ERROR_MESSAGE.valueOf(it.toString()) }
            DebugLog.info("GameInfoFragment", "onCreateView requireArguments $errorMessage")

            when (errorMessage) {
                ERROR_MESSAGE.NONE -> {}    // Do nothing as there aren't any errors
                ERROR_MESSAGE.VALUATE -> showFeedbackAlert()
                ERROR_MESSAGE.PAYMENT -> showNeedPaymentDialog()
                ERROR_MESSAGE.GAMEPAD -> showGamepadDialog()
                ERROR_MESSAGE.FIREWALL -> showFirewallDialog()
                ERROR_MESSAGE.MAX_PLAY_TIME -> showMaxPlayTimeDialog()
                ERROR_MESSAGE.ERROR -> {
                    showErrorDialog()
                }
                ERROR_MESSAGE.VIDEO_TIMEOUT -> showVideoTimeoutDialog()
                ERROR_MESSAGE.NO_GAMEPAD_SUPPORT -> showNoGamepadSupportDialog()
                ERROR_MESSAGE.IDLE_USER -> showIdleUserDialog()
                ERROR_MESSAGE.MULTIPLE_SESSIONS -> {
                    // The "asid" list is optional. When it is absent, the dialog gets an empty
                    // list.
                    val sessionIds = requireArguments().getStringArrayList("asid")
                    showMultipleSessions(sessionIds?.toList() ?: listOf())
                }
                ERROR_MESSAGE.CLEANING_ACTIVE_SESSION -> showCleaningSessionsDialog()
                else -> {
                }
            }
        }
        // Removing "launch" and "error_message" keeps them from firing again when the view is
        // recreated, for example on return from the back stack. "gid" stays for a fragment that
        // Android re-creates (configuration change, process restore).
        this.requireArguments().apply { remove("launch"); remove("error_message") }

        binding = GameInfoBinding.inflate(inflater, container, false)
        val root: ConstraintLayout = binding!!.root
        DebugLog.info("GameInfoFragment", "onCreateView inflo")
        tabLayout = binding!!.tabLayout
        viewPager = binding!!.viewPager
        // Pages receive the id resolved above, which is -1 when there was no "gid" argument.
        viewPager.adapter = GameDetailPagerAdapter(
                this, gameId
        )
        progress = binding!!.loader

        launchGameButton =  binding!!.launchButton
        btRate =  binding!!.rateButton
        btCategory =  binding!!.categoryButton
        tvShortDescription = binding!!.shortDescriptionText
        tvPlayers =   binding!!.playersButton

        launchGameButton.setOnClickListener(this)

        launchGameButton.setOnFocusChangeListener { v, hasFocus ->
            onLaunchFocusChanged(v, hasFocus)
        }
        classificationImage = binding!!.classificationImage
        DebugLog.info("GameInfoFragment", "onCreateView retorno vista")
        return root
    }


    /**
     * The host activity must implement INavigationActivity on non-TV devices. The active sessions
     * menu is shown only to logged-in users.
     */
    override fun onResume() {
        super.onResume()

        try {
            if (!DeviceInfo.isTv()) {
                (requireActivity() as INavigationActivity).hideNavBar(false)
            }

            if (!DeviceInfo.isTv()) {
                if (AuthHelper.instance!!.isLoggedIn()) {
                    (requireActivity() as INavigationActivity).showActiveSessionsMenu()
                }
            }
        } catch (ex: Error) {
        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attached here because the mediator needs both views from the binding. Titles come from
        // onTabConfigured.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            onTabConfigured(tab, position)
        }.attach()

        // The result arrives through the games LiveData observed below, and loading drives the
        // progress bar in the meantime.
        viewModel.fetchGame(gameId)

        viewModel.loading.observe(viewLifecycleOwner, Observer {
            if (it) progress.visibility = View.VISIBLE
            else progress.visibility = View.GONE
        })


        // On every change of shownGameId, the header cover and logo are reloaded from the image
        // base URL using the new id. Each call passes two file names.
        viewModel.shownGameId.observe(viewLifecycleOwner, Observer {
            ImageLoader.loadImage(
                requireContext(), binding!!.headerImage, CoverDefaults.imageBaseUrl(), it,
                "mobile_cover.webp", "mobile_cover.jpg"
            )
            ImageLoader.loadImage(
                requireContext(), binding!!.headerLogo, CoverDefaults.imageBaseUrl(), it,
                "logo.webp", "logo.png"
            )
        })

        // Matches on the gameId field rather than on shownGameId. If no game in the list matches,
        // the views keep their current text.
        viewModel.games.observe(viewLifecycleOwner) { games ->
            val game: GameEntity? = games.firstOrNull { gameId == it.id }
            if (game != null) {
                // A null or empty tag list leaves the category empty. A rating of 12 shows as
                // "12+".
                btCategory.text = game.tags?.firstOrNull() ?: ""
                tvShortDescription.text = game.shortDescription

                tvShortDescription.visibility = View.VISIBLE


                tvPlayers.text = game.players.toString()

                btRate.text = "${game.rating}+"
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view hierarchy is not held while the fragment sits
        // on the back stack.
        binding = null
    }

    
}
