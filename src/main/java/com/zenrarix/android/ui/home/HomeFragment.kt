/*
 * Shows the home list and sends a game launch request through a chain of checks. Each list item,
 * with the HomeAdapter given this fragment as its launcher, leads to canPlay, which stores the id
 * and may first confirm a "wifi24" connection. playGame then needs a login and asks the view model
 * whether the game may be played; on success it navigates to the loading screen with the id under
 * "gid". Failure codes pick a payment, EULA or general error dialog, and each dialog reaches the
 * main thread through a wrapper that calls a matching OnUi method. Views are bound in onCreateView
 * and observed in onViewCreated, and the binding is cleared in onDestroyView, so view access is
 * only valid between those calls.
 */
package com.zenrarix.android.ui.home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenrarix.android.databinding.HomeBinding
import app.util.AccountManager
import app.util.DebugLog
import app.util.DeviceInfo
import app.util.FcmTopicSubscriber
import com.zenrarix.android.AppPreferences
import com.zenrarix.android.R
import com.zenrarix.android.data.api.model.Eula
import com.zenrarix.android.ui.INavigationActivity
import com.zenrarix.android.ui.dialog.AbyaAlertDialogV2
import com.zenrarix.android.ui.game.EulaFragment
import com.zenrarix.android.ui.game.IFragmentReady
import com.zenrarix.android.ui.loading.LoadingFragment
import com.zenrarix.helper.NetWorkHelper
import com.zenrarix.player.player.IFragmentActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.snackbar.Snackbar
import network.ErrorResponse
import login.LoginFragment
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.zenrarix.android.AuthHelper

/**
 * Acts as its own swipe-to-refresh and click listener, and implements the launch callbacks
 * (canPlay is one) that the adapter is given through launcher = this.
 */
class HomeFragment : Fragment(), IFragmentActivity, ILaunchGame,
    SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * The view model is supplied by Koin and scoped to this fragment, so it lives across view
     * recreation while the fragment lives.
     */
    private val viewModel: HomeViewModel by viewModel()
    /**
     * Holds the binding only while the view exists; it is null before onCreateView and after
     * onDestroyView.
     */
    private var _binding: HomeBinding? = null

    /**
     * Throws a NullPointerException if it is read outside the view lifecycle, because of the
     * non-null assertion.
     */
    private val binding get() = _binding!!
    private var isLargeLayout: Boolean = false
    private lateinit var recyclerView: RecyclerView
    private lateinit var progress: ProgressBar
    /**
     * The id of the game last passed to canPlay, kept so the EULA dialog can be told which game it
     * is for; -1 means no request yet.
     */
    private var pendingGameId = -1
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var viewAdapter: HomeAdapter
    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var iBNotification: ImageButton
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started. The callback gets true when the permission is granted and
     * false when it is denied.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) {
            if (it) {
                DebugLog.info("HomeFragment", "askNotificationPermission $it")
                AbyaAlertDialogV2(
                    requireContext(),
                    R.string.abya_notifications_enabled,
                    R.string.abya_notifications_enabled_sub,
                    positiveTextResourceId = R.string.alert_button_close
                ).show()
                // Topics are subscribed only on grant; the denied branch just informs the user.
                FcmTopicSubscriber.subscribeToTopics()
            } else {
                DebugLog.info("HomeFragment", "askNotificationPermission $it")
                AbyaAlertDialogV2(
                    requireContext(),
                    R.string.abya_notifications_disabled,
                    R.string.abya_notifications_disabled_sub,
                    positiveTextResourceId = R.string.alert_button_close
                ).show()
            }
        }

    // Inflate UI
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = HomeBinding
            .inflate(inflater, container, false)

        DebugLog.info(HomeFragment::class.qualifiedName, "${DeviceInfo.getScreenHeight(requireContext())} ${DeviceInfo.getWidthPixels(requireContext())}")
        recyclerView = binding.fhRvAbya
        progress = binding.dgmPbLoader
        swipeRefreshLayout = binding.fhSpContainer
        // A pull-to-refresh gesture is handled by onRefresh below.
        swipeRefreshLayout.setOnRefreshListener(this)
        isLargeLayout = resources.getBoolean(R.bool.large_layout)
        // use a linear layout manager
        viewManager = LinearLayoutManager(requireContext())

        // specify an viewAdapter
        viewAdapter = HomeAdapter(launcher = this)
        // The list uses a vertical LinearLayoutManager with the adapter made above.
        recyclerView.layoutManager = viewManager
        recyclerView.adapter = viewAdapter
        iBNotification = binding.fhIbNotifications
        iBNotification.setOnClickListener(this)
        // The notifications button starts hidden; its clicks are handled in onClick.
        iBNotification.visibility = View.GONE
        // On non-TV devices the button's top margin is set to the status bar height, so the button
        // sits below the status bar.
        if (!DeviceInfo.isTv()){
            val statusBarHeight = DeviceInfo.getStatusBarHeight()
            iBNotification.setMargins(top=statusBarHeight)
        }
        // Starts the location and latest-version requests; their results arrive through the
        // location and state observers registered in onViewCreated.
        viewModel.fetchLocation()
        viewModel.fetchLastVersion()
        return binding.root
    }

    // Clean up (needed for view binding)
    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding lets the destroyed view hierarchy be collected while the fragment
        // itself survives.
        _binding = null
    }

    /**
     * Picks one of three paths: subscribe at once if the permission is granted, show a one-time
     * explanation when a rationale is advised, or otherwise request the permission directly.
     */
    private fun askNotificationPermission() {
        DebugLog.info("HomeFragment", "askNotificationPermission")
        when {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED -> {
                // FCM SDK (and your app) can post notifications.
                DebugLog.info("HomeFragment", "PERMISSION_GRANTED")
                FcmTopicSubscriber.subscribeToTopics()
            }

            // The explanation is shown at most once. isNdcFlag is set right after the dialog is
            // shown, whichever button is pressed, so later calls in this branch do nothing.
            shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) -> {
                DebugLog.info(
                    "HomeFragment",
                    "askNotificationPermission dialog PERMISSION_GRANTED ${AppPreferences.instance?.isNdcFlag}"
                )
                // AppPreferences.instance must be non-null here, or the assertion throws.
                if (!AppPreferences.instance!!.isNdcFlag) {
                    AbyaAlertDialogV2(
                        context = requireContext(),
                        title = R.string.enable_notification_alert,
                        subtitle = R.string.enable_notification_alert_sub,
                        negativeTextResourceId = R.string.enable_notification_button_close,
                        positiveTextResourceId = R.string.enable_notification_button_ok,
                        iconResourceId = 0,
                        imageResourceId = 0,
                        onPositiveClicked = {
                            permissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)

                        },
                        onNegativeClicked = {}).show()
                    AppPreferences
                        .instance?.isNdcFlag = true
                }


            }

            else -> {
                // Directly ask for the permission
                DebugLog.info("HomeFragment", "askNotificationPermission PERMISSION_GRANTED")
                // If the user has already denied for good, the system shows no prompt and the
                // launcher callback receives false, so the "disabled" dialog appears.
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    /**
     * Posts the confirmation dialog to the main thread; success runs only when the positive button
     * is pressed, so cancelling drops the launch.
     */
    private fun confirmWifi24Then(success: () -> Unit) {
        activity?.runOnUiThread {
            showWifi24ConfirmDialog(success)
        }
    }

    private fun showWifi24ConfirmDialog(success: () -> Unit) {
        DebugLog.info("GameInfoFragment", " showNeedPaymentDialog()")
        AbyaAlertDialogV2(
            context = requireContext(),
            title = R.string.wifi24_alert_title,
            subtitle = R.string.wifi24_alert_subtitle,
            negativeTextResourceId = R.string.fg_bt_cancel,
            positiveTextResourceId = R.string.fg_bt_continue,
            imageResourceId = 0,
            onPositiveClicked = success
        ).show()

    }

    /**
     * When logged in, the view model decides through canPlay and calls success or failure.
     * Otherwise the login sheet is shown and neither callback runs, so the user has to start the
     * launch again after signing in.
     */
    private fun requireLoginThen(
        gameId: Int,
        success: () -> Unit,
        failure: (errorCode: Int, response: ErrorResponse?) -> Unit
    ) {
        if (AuthHelper.instance!!.isLoggedIn()) {
            viewModel.canPlay(gameId = gameId, success = success, failure = failure)
        } else {
            LoginFragment().show(childFragmentManager, "LoginFragment")
        }
    }

    /**
     * runOnUiThread makes navigation run on the main thread whatever thread calls this; if the
     * fragment is detached, activity is null and nothing happens.
     */
    private fun launchGame(gameId: Int) {
        activity?.runOnUiThread {
            navigateToLoading(gameId)
        }
    }

    /**
     * A non-negative id is saved to preferences as a string, LoadingFragment's launch-in-progress
     * flag is cleared, and the app navigates with the id as "gid". For -1 it falls back to
     * viewModel.count: for example, count 7 navigates with gid 7, while null or -1 does nothing.
     */
    private fun navigateToLoading(gameId: Int) {
        if (gameId > -1) {
            AppPreferences.instance?.gameId = gameId.toString()
            LoadingFragment.setLaunchInProgress(false)
            findNavController().navigate(
                R.id.action_navigate_home_to_loadingFragment,
                bundleOf("gid" to gameId)
            )
        } else {
            val pendingGameId = viewModel.count.value
            if (pendingGameId != null && pendingGameId > -1) {
                AppPreferences.instance?.gameId = pendingGameId.toString()
                LoadingFragment.setLaunchInProgress(false)
                findNavController().navigate(
                    R.id.action_navigate_home_to_loadingFragment,
                    bundleOf("gid" to pendingGameId)
                )
            }
        }
    }

    /**
     * The id is stored before any check, so a later EULA failure can pass it on. Only a connection
     * type of exactly "wifi24" triggers the confirmation dialog.
     */
    override fun canPlay(gameId: Int) {
        pendingGameId = gameId
        val networkHelper = NetWorkHelper.getInstance()
        val isWifi24 = networkHelper.getConnectionType(requireContext()) == "wifi24"

        if (isWifi24) {
            confirmWifi24Then {
                playGame(gameId)
            }
        } else {
            playGame(gameId)
        }
    }

    override fun onActivityResume() {
    }

    override fun onBackPressed() {
        // Back on the home screen finishes every activity in this task instead of popping the back
        // stack.
        requireActivity().finishAffinity()
    }

    override fun onClick(v: View?) {
        // Only the notifications button is handled; clicks on other views are ignored.
        if (v!=null && v.id == R.id.fhIbNotifications) {
            findNavController().navigate(R.id.action_navigate_home_to_notificationsFragment)
        }
    }

    override fun onRefresh() {
        // The refresh indicator is dismissed at once, and progress is then shown through the
        // loading observer. The fetch preference is reset to 0 before loadData(false) runs.
        swipeRefreshLayout.isRefreshing = false
        AppPreferences.instance?.fetch = 0
        viewModel.loadData(false)
        swipeRefreshLayout.isRefreshing = false
    }

    override fun onResume() {
        DebugLog.info("HomeFragment", "onResume")
        super.onResume()
        try {
            // On non-TV devices this calls hideNavBar(false) on the hosting activity, and
            // showActiveSessionsMenu as well when a user is logged in. Only Error subclasses are
            // caught around these calls.
            if (!DeviceInfo.isTv())
                (requireActivity() as INavigationActivity).hideNavBar(false)
            if (!DeviceInfo.isTv() && AuthHelper.instance!!.isLoggedIn())
                (requireActivity() as INavigationActivity).showActiveSessionsMenu()
        } catch (e: Error) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The progress bar follows the view model's loading flag: visible while true, gone while
        // false.
        viewModel.loading.observe(
            viewLifecycleOwner, { showSpinner ->
                DebugLog.info(HomeFragment::class.java.canonicalName, "showSpinner $showSpinner")
                if (showSpinner) {
                    progress.visibility = View.VISIBLE
                } else {
                    progress.visibility = View.GONE
                }
            })

        // Each error message appears as a short Snackbar anchored to the activity's content root.
        viewModel.errorMessage.observe(viewLifecycleOwner, { message ->
            Snackbar.make(requireActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show()
        })


        // Null or empty lists are ignored, so the adapter keeps showing whatever it last received.
        viewModel.items.observe(
            viewLifecycleOwner, { items ->
                if (items!=null && items.isNotEmpty()) {
                    viewAdapter.setItems(items)
                }
            })

        // An ERROR action makes the view model clear its data; any other action is ignored.
        viewModel.actions.observe(viewLifecycleOwner, { action ->
            when (action) {
                ACTIONS.ERROR -> {
                    viewModel.clearData()
                }

                else -> {
                }
            }
        })

        // Each non-null location is saved to AppPreferences; null values leave the saved one
        // unchanged.
        viewModel.location
            .observe(viewLifecycleOwner, Observer {
            if (it!=null)
                AppPreferences.instance?.location = it
        })



        // Notification setup runs only when Google Play services reports SUCCESS. If notifications
        // are already enabled, it subscribes to topics at once; otherwise it goes through the
        // permission flow.
        if (GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(requireContext()) == ConnectionResult.SUCCESS
        ) {
            if (NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
                // Already has permission, no need to ask.
                DebugLog.info("HomeFragment", "askNotificationPermission enabled")
                FcmTopicSubscriber.subscribeToTopics()
            } else {
                askNotificationPermission()
            }

        }
        try {
            // Tells the hosting activity that this fragment is ready when the activity implements
            // IFragmentReady; any exception here is swallowed.
            if (requireActivity() is IFragmentReady) {
                (requireActivity() as IFragmentReady).onReady()
            }
        } catch (ex: Exception) {

        }

        // The update dialog opens only when the reported versionCode is above 84: for example, 85
        // shows it and 84 does not. Null values are skipped.
        viewModel.state.observe(viewLifecycleOwner,  {
            it?.let {appVersion ->
                if (appVersion.versionCode > 84 ) {
                    showUpdateDialog()
                } }
        })


    }

    /**
     * On failure, codes 401 and 402 open the payment dialog, 428 opens the EULA dialog with the
     * error response, and any other code opens the general error dialog. For example, a 428 leads
     * to showEulaDialog(response).
     */
    fun playGame(gameId: Int) {
        requireLoginThen(
            gameId,
            success = {
                launchGame(gameId)
            },
            failure = { errorCode, response ->
                when (errorCode) {
                    //show payment dialog
                    401, 402 -> showNeedPaymentDialog()
                    //show eula dialog
                    428 -> showEulaDialog(response)
                    //general error
                    else -> {
                        showErrorDialog()
                    }
                }
            }
        )
    }


    //show appropriate messages to user
    private fun showNeedPaymentDialog() {
        // Like the other activity?-based wrappers, this shows nothing when the fragment is no
        // longer attached.
        activity?.runOnUiThread {
            showNeedPaymentDialogOnUi()
        }

    }

    private fun showNeedPaymentDialogOnUi() {
        DebugLog.info("GameInfoFragment", " showNeedPaymentDialog()")
        // The positive button opens the account page through AccountManager; the negative button
        // only closes the dialog.
        AbyaAlertDialogV2(
            context = requireContext(),
            title = R.string.title_payment_dialog,
            subtitle = R.string.subititle_payment_dialog,
            negativeTextResourceId = R.string.alert_button_close,
            positiveTextResourceId = R.string.manage_subscriptions,
            imageResourceId = 0,
            onPositiveClicked = {
                openSubscriptions()
            }
        ).show()
    }


    /**
     * Routes through showAlertDialog, so the general error also reaches the main thread.
     */
    private fun showErrorDialog() {
        showAlertDialog(
            R.string.error_dialog_title,
            R.string.error_dialog_subtitle
        )
    }

    private fun showUpdateDialog() {
        // Unlike the activity?-based wrappers, requireActivity throws IllegalStateException if the
        // fragment is detached.
        requireActivity().runOnUiThread {
            showUpdateDialogOnUi()
        }
    }

    private fun showUpdateDialogOnUi() {
        AbyaAlertDialogV2(
            context = requireContext(),
            title = R.string.title_update_app_dialog,
            subtitle = R.string.subtitle_update_app_dialog,
            positiveTextResourceId = R.string.hf_dialog_update_open,
            onPositiveClicked = {
                openStoreListing()
            }
        ).show()
    }

    private fun openSubscriptions() {
        AccountManager.openAccountPage(requireActivity())
    }

    private fun openStoreListing() {
        requireActivity().runOnUiThread {
            openStoreListingOnUi()
        }
    }

    private fun openStoreListingOnUi() {
        // Tries the store app's market: scheme first and falls back to the web store page when no
        // activity can handle it. An exception from the fallback is not caught.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "market://details?id=" + requireContext().packageName
                    )
                )
            )
        } catch (anfe: android.content.ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "https://play.google.com/store/apps/details?id=" + requireContext().packageName
                    )
                )
            )
        }

    }

    private fun showAlertDialog(titleId: Int, messageId: Int) {
        activity?.runOnUiThread {
            showAlertDialogOnUi(titleId, messageId)
        }
    }

    /**
     * A single-button dialog with the given title and subtitle string resources.
     */
    private fun showAlertDialogOnUi(titleId: Int, messageId: Int) {
        AbyaAlertDialogV2(
            context = requireContext(),
            title = titleId,
            subtitle = messageId,
            positiveTextResourceId = R.string.alert_button_close,
        ).show()
    }

    private fun showEulaDialog(response: ErrorResponse?) {
        activity?.runOnUiThread {
            showEulaDialogOnUi(response)
        }
    }

    /**
     * Parses the error body as JSON and turns each entry of its "pendingEulas" array into an Eula.
     * A null response or body yields an empty list, and the dialog is still shown. With org.json,
     * a body that is not valid JSON, or one without "pendingEulas", throws a JSONException.
     */
    private fun showEulaDialogOnUi(response: ErrorResponse?) {
        val body = response?.body()
        val jsonResponse = if (body != null) {
            JSONObject(body)
        } else {
            null
        }
        val jsonEulaList = jsonResponse?.getJSONArray("pendingEulas")
        val eulaList = ArrayList<Eula>()
        if (jsonEulaList != null) {
            // Entries keep their array order; for example, two objects give a two-element list.
            // Each object must have id, url and the three description strings, or getString
            // throws.
            for (i in 0 until jsonEulaList.length()) {
                val eulaObj = jsonEulaList.getJSONObject(i)
                eulaList.add(
                    Eula(
                        eulaObj.getString("id"),
                        eulaObj.getString("url"),
                        eulaObj.getString("description_en"),
                        eulaObj.getString("description_es"),
                        eulaObj.getString("description_pt")
                    )
                )
            }
        }
        // pendingGameId comes from the canPlay call that started this launch, so the EULA screen
        // is tied to that game.
        val eulaFragment = EulaFragment(pendingGameId, eulaList)
        eulaFragment.show(childFragmentManager, EulaFragment.TAG)
    }

}
