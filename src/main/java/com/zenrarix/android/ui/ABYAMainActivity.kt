/*
 * Hosts the navigation graph under a bottom navigation bar and reacts to launch intents, lifecycle
 * events and failure callbacks. onCreate wires the NavController to the bar, starts the Play
 * in-app update when Play services report success, and stores a gameinfo deep link in
 * pendingGameId and pendingFragment. onReady later opens that game and clears the pair, so the
 * deep link waits until a fragment reports ready. The three failure handlers move to the UI
 * thread, navigate home and show at most one alert at a time through the shared dialogShown flag.
 * Back presses and resume events go to the nav host's current child when it implements
 * IFragmentActivity.
 */
package com.zenrarix.android.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.GestureDetectorCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI

import com.zenrarix.android.AppPreferences
import com.zenrarix.android.R
import com.zenrarix.android.data.PlayAppUpdateRepository
import com.zenrarix.android.ui.dialog.AbyaAlertDialogV2
import com.zenrarix.android.ui.game.IFragmentReady
import com.zenrarix.player.player.IFragmentActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.bottomnavigation.BottomNavigationView

import app.util.DebugLog
import app.util.DeviceInfo

import tracker.ActivityTracker
import com.zenrarix.android.AuthHelper

/**
 * Implements INavigationActivity and IFragmentReady itself and listens to its own bottom bar, so
 * item taps arrive in onNavigationItemSelected.
 */
class ABYAMainActivity : AppCompatActivity(), INavigationActivity,
    IFragmentReady,
    BottomNavigationView.OnNavigationItemSelectedListener {
    private var gestureDetector: GestureDetectorCompat? = null

    // ✅ In-App Update Repository
    private var playAppUpdateRepository: PlayAppUpdateRepository? = null
    /**
     * Set in setupNavigation during onCreate; the dialog helpers and item selection use it without
     * an initialization check, so they must not run before onCreate.
     */
    private lateinit var navController: NavController
    /**
     * Also lateinit; only hideNavBar checks isInitialized, and the menu and icon methods assume
     * the menu holds at least four items (indices 2 and 3).
     */
    private lateinit var bottomNavigationView: BottomNavigationView
    /**
     * Set before an alert is shown, and reset only by the alert's callback, so while one alert is
     * up the other failure dialogs still navigate home but show nothing.
     */
    private var dialogShown = false
    /**
     * An empty string means no pending deep link; onReady acts only when both this and
     * pendingFragment are non-empty.
     */
    private var pendingGameId: String = ""
    private var pendingFragment: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers this activity with the tracker; onDestroy clears it back to null.
        ActivityTracker.setCurrentActivity(this)
        setContentView(R.layout.activity_abya_main)

        // Must run right after setContentView, because it looks up the nav host and bar in the
        // inflated layout, and before anything touches navController.
        setupNavigation()

        // ✅ Initialize In-App Update if Google Play services are available
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)
            == ConnectionResult.SUCCESS
        ) {
            // Created only here, so without Play services the field stays null and the safe call
            // in onResume skips resuming.
            playAppUpdateRepository = PlayAppUpdateRepository(this)
            playAppUpdateRepository?.startUpdate(this)
        }
        val appLinkData = intent.data
        val extraGameId = intent.getStringExtra("gameId")
        if (extraGameId != null) {
            // Converted with toInt, so an extra of "42" stores 42 as the game to navigate to.
            AppPreferences.getInstance()?.setNavigateToGid(extraGameId.toInt())
        }
        if (appLinkData != null) {
            DebugLog.info(
                "ABYAMainActivity",
                "has intent filter " + appLinkData + " , extras " + intent.extras
            )
            // For a data URI with query fragment=gameinfo&gid=42 this yields "gameinfo" and "42",
            // both kept until onReady; any other fragment or a missing gid leaves the pending
            // fields unchanged.
            val fragment = appLinkData.getQueryParameter("fragment")
            val linkGameId = appLinkData.getQueryParameter("gid")
            if ("gameinfo" == fragment && linkGameId != null) {
                pendingGameId = linkGameId
                pendingFragment = "gameinfo"
            }
        } else {
            pendingGameId = ""
            pendingFragment = ""
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityTracker.setCurrentActivity(null)
    }

    /**
     * Show the active sessions menu
     */
    override fun showActiveSessionsMenu() {
        val menu = bottomNavigationView.menu
        // Relies on menu order: the fourth item is taken to be active sessions, so reordering the
        // menu resource changes which item is toggled.
        val activeSessionsMenu = menu.getItem(3) // Active Sessions at index 3
        activeSessionsMenu.isVisible = true
    }

    override fun hideActiveSessionsMenu() {
        val menu = bottomNavigationView.menu
        val activeSessionsMenu = menu.getItem(3) // Active Sessions at index 3
        activeSessionsMenu.isVisible = false
    }

    /**
     * Show or hide the bottom navigation bar at activity level
     *
     * @param hide true to hide the bottom navigation bar, false to show it
     */
    override fun hideNavBar(hide: Boolean) {
        try {
            // The isInitialized check makes this callable before setupNavigation; on TV the bar's
            // visibility is never changed here, and any exception is swallowed.
            if(::bottomNavigationView.isInitialized&& !DeviceInfo.isTv()) {
                bottomNavigationView.visibility = if(hide) View.GONE else View.VISIBLE
            }
        } catch (e: Exception) {
            // Ignore
        }
    }

    /**
     * Runs from onResume so the profile icon follows login changes made elsewhere; does nothing
     * when AuthHelper has no instance.
     */
    private fun updateUserIcon() {
        DebugLog.info("ABYAMainActivity", "setUserIcon")
        val auth = AuthHelper.getInstance()
        if(auth!=null){
            val isLogged = auth.isLoggedIn
            DebugLog.info("ABYAMainActivity", "setUserIcon isLogged $isLogged")
            setProfileIcon(isLogged)
        }
    }

    override fun setProfileIcon(isLoggedIn: Boolean) {
        // Update bottom navigation profile icon
        try {
            // Logged in with a nickname: its first letter, upper-cased, is drawn on a 150-pixel
            // circle; without a nickname or first letter the icon is left unchanged.
            if (isLoggedIn) {
                val nick = AuthHelper.getInstance()?.nickname
                if (nick != null) {
                    val firstLetter = AuthHelper.getInstance()?.firstLetter(nick)
                    if (firstLetter != null) {
                        DebugLog.info(
                            "ABYAMainActivity",
                            "setUserIcon isLogged $isLoggedIn  setProfileIcon $firstLetter"
                        )
                        val drawable = createInitialsDrawable(
                            firstLetter.toString().uppercase(),
                            150,
                            this
                        )
                        val menu = bottomNavigationView.menu
                        val playerMenu = menu.getItem(2) // Player at index 2

                        // Clearing the tint list keeps the bar from recoloring the bitmap; it
                        // stays null afterwards, including when the logged-out branch restores
                        // player_icon.
                        bottomNavigationView.itemIconTintList = null
                        playerMenu.setIcon(drawable)
                    }
                }
            } else {
                DebugLog.info(
                    "ABYAMainActivity",
                    "setUserIcon isLogged $isLoggedIn  setProfileIcon player icon"
                )
                val playerIcon = resources.getDrawable(R.drawable.player_icon, null)
                val menu = bottomNavigationView.menu
                val playerMenu = menu.getItem(2) // Player at index 2
                playerMenu.setIcon(playerIcon)
            }
        } catch (e: Exception) {
            // Any failure here, such as a missing menu item, is only logged.
            DebugLog.infoWithThrowable("ABYAMainActivity", "draw fail", e)
            // Ignore
        }
    }

    /**
     * Navigates home even when an alert is already showing; only the alert itself is limited by
     * dialogShown.
     */
    private fun showConnectivityDialog() {
        // Navigate to home before showing dialog
        navController.navigate(R.id.navigate_home)
        if (!dialogShown && !isFinishing) {
            dialogShown = true
            try {
                if (!isFinishing) {
                    // The lambda handed to the dialog is the only place dialogShown is reset,
                    // which lets the next failure show an alert again.
                    AbyaAlertDialogV2(
                        this,
                        R.string.connection_issue_title,
                        R.string.connection_issue_subtitle
                    ) { dialogShown = false }.show()
                }
            } catch (e: Exception) {
                // Ignore dialog errors
            }
        }
    }

    /**
     * Same flow as showConnectivityDialog with the generic error strings, sharing the same flag,
     * so an open connectivity alert suppresses this one.
     */
    private fun showErrorDialog() {
        // Navigate to home before showing dialog
        navController.navigate(R.id.navigate_home)
        if (!dialogShown && !isFinishing) {
            dialogShown = true
            try {
                if (!isFinishing) {
                    AbyaAlertDialogV2(
                        this,
                        R.string.error_dialog_title,
                        R.string.error_dialog_generic_subtitle
                    ) { dialogShown = false }.show()
                }
            } catch (e: Exception) {
                // Ignore dialog errors
            }
        }
    }

    /**
     * Same flow for an expired token.
     */
    private fun showTokenDialog() {
        // Navigate to home before showing dialog
        navController.navigate(R.id.navigate_home)
        if (!dialogShown && !isFinishing) {
            dialogShown = true
            try {
                if (!isFinishing) {
                    AbyaAlertDialogV2(
                        this,
                        R.string.token_expired_title,
                        R.string.token_expired_subtitle
                    ) { dialogShown = false }.show()
                }
            } catch (e: Exception) {
                // Ignore dialog errors
            }
        }
    }

    /**
     * runOnUiThread runs the block at once on the main thread and posts it otherwise, so failures
     * can be reported from any thread.
     */
    override fun handleConnectivityFailure() {
        // Handle on UI thread
        runOnUiThread { showConnectivityDialog() }
    }

    override fun handleErrorFailure() {
        // Handle on UI thread
        runOnUiThread { showErrorDialog() }
    }

    override fun handleTokenFailure() {
        // Handle on UI thread
        runOnUiThread { showTokenDialog() }
    }

    override fun onResume() {
        super.onResume()
        resetNavigation()
        updateUserIcon()

        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)
            == ConnectionResult.SUCCESS
        ) {
            // Resumes only an update flow that onCreate created; the field is null otherwise.
            playAppUpdateRepository?.resumeUpdate(this)
        }
        // Forwards resume to the visible child fragment when it implements IFragmentActivity.
        val currentFragment = getCurrentFragment()
        if (currentFragment != null && currentFragment is IFragmentActivity) {
            currentFragment.onActivityResume()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector?.onTouchEvent(event)
        return super.onTouchEvent(event)
    }

    private fun resetNavigation() {
    }

    /**
     * NavigationUI binds the bar to the controller, then the explicit listener replaces the one it
     * installed, so every tap goes through onNavigationItemSelected.
     */
    fun setupNavigation() {
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.aam_fcv) as NavHostFragment
        navController = navHostFragment.navController
        bottomNavigationView = findViewById(R.id.aam_bottom_navigation)
        NavigationUI.setupWithNavController(bottomNavigationView, navController)
        bottomNavigationView.setOnNavigationItemSelectedListener (this)
    }

    /**
     * Navigates to the destination matching the item id; any other item is not navigated but still
     * returns true, so the bar marks it selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.navigate_home -> {
                // Show home fragment
                navController.navigate(R.id.navigate_home)
                return true
            }

            R.id.navigate_search -> {
                // Navigate to search fragment
                navController.navigate(R.id.navigate_search)
                return true
            }

            R.id.navigate_settings -> {
                // Navigate to settings fragment
                navController.navigate(R.id.navigate_settings)
                return true
            }
            R.id.navigate_mobile_gamepad -> {

                navController.navigate(R.id.navigate_mobile_gamepad)
                return true
            }
        }
        return true
    }

    /**
     * The destination receives gid as an Int and launch as true; a gameId of "42" becomes gid 42.
     */
    private fun openGameInfo(gameId: String) {
        val bundle = bundleOf(
            Pair("gid", gameId.toInt()),
            Pair("launch", true)
        )
        navController.navigate(R.id.gameInfoFragment, bundle)
    }

    /**
     * Fills a size-by-size ARGB bitmap with an abyaPrimary circle and centers the initials on it
     * in bold white.
     */
    fun createInitialsDrawable(initials: String, size: Int, context: Context): Drawable {
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // Draw background circle
        val backgroundPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.abyaPrimary)
            isAntiAlias = true
        }

        canvas.drawCircle(
            size.toFloat() / 2f,
            size.toFloat() / 2f,
            size.toFloat() / 2f,
            backgroundPaint
        )

        // Draw initials text
        val textPaint = Paint().apply {
            color = Color.WHITE
            // For size 150 the text size is about 83.3 pixels (150 / 1.8).
            textSize = size / 1.8f
            textAlign = Paint.Align.CENTER
            isAntiAlias = true
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }

        // Ascent is negative, so subtracting the mean of descent and ascent moves the baseline
        // below the midline; with ascent -80 and descent 20 at size 150 the baseline is 75 - (-30)
        // = 105.
        val textY = ((canvas.height / 2) - ((textPaint.descent() + textPaint.ascent()) / 2)).toInt()

        canvas.drawText(
            initials,
            (canvas.width / 2).toFloat(),
            textY.toFloat(),
            textPaint
        )

        return BitmapDrawable(context.resources, bitmap)
    }

    /**
     * The first child of the nav host is treated as the current destination; null when the host is
     * missing.
     */
    fun getCurrentFragment(): Fragment? {
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.aam_fcv)

        if (navHostFragment != null) {
            val childFragmentManager = navHostFragment.childFragmentManager
            // Null while the host has no child yet.
            return childFragmentManager.fragments.firstOrNull()
        }
        return null
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        DebugLog.info("LoginFragment", "onActivityResult " + data?.data)

        getCurrentFragment()
    }

    /**
     * A child implementing IFragmentActivity takes over back handling and super is not called;
     * otherwise the default back behavior runs.
     */
    override fun onBackPressed() {
        val currentFragment = getCurrentFragment()
        if (currentFragment != null) {
            if (currentFragment is IFragmentActivity) {
                currentFragment.onBackPressed()
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Reached through IFragmentReady; consumes a pending deep link once, then clears it so later
     * calls do nothing.
     */
    override fun onReady() {
        if (pendingGameId != "" && pendingFragment != "") {
            if ("gameinfo" == pendingFragment) {
                openGameInfo(pendingGameId)
            }
            pendingGameId = ""
            pendingFragment = ""
        }
    }
}
