/*
 * Hosts the TV Compose UI under a dark Material theme and implements INavigationActivity. A result
 * launcher turns the outcome of a started activity into an ErrorCodes value paired with
 * LoadingMode.SAVING, and publishes it through loadingState until clearLoadingState sets it back
 * to null. Token, connectivity and generic failures each post an alert dialog to the UI thread. A
 * dialogShowing flag shared by all three handlers keeps only one such dialog open at a time.
 */
package com.zenrarix.android.ui.tv

import android.app.Activity
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import com.zenrarix.android.R
import com.zenrarix.android.ui.INavigationActivity
import com.zenrarix.android.ui.dialog.AbyaAlertDialogV2
import com.zenrarix.android.ui.tv.screen.LoadingMode
import com.zenrarix.android.ui.tv.screen.MainScreen
import com.zenrarix.player.common.ErrorCodes
import tracker.ActivityTracker
import app.util.DebugLog
import kotlin.Pair

class AbyaTvMainActivity : ComponentActivity(), INavigationActivity {
    /**
     * Set before a failure dialog is shown and cleared only by that dialog's onClose; while it is
     * true, every further failure call is dropped rather than queued.
     */
    private var dialogShowing = false
    /**
     * Null means there is no result to report; otherwise it holds the code from the last launched
     * activity and the SAVING mode, and composables that read this Compose state recompose when it
     * changes.
     */
    val loadingState = mutableStateOf<Pair<ErrorCodes, LoadingMode>?>(null)
    /**
     * Registered in a field initializer, so registration happens before the activity is started,
     * as the Activity Result API requires.
     */
    val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        DebugLog.info("LoadingScreen", "rememberLauncherForActivityResult ${result.data}")
        val errorCode: ErrorCodes
        if (result.resultCode == Activity.RESULT_OK) {
            DebugLog.info("LoadingScreen", "rememberLauncherForActivityResult RESULT_OK ${result.data}")
            // On RESULT_OK, a missing intent or a missing ERROR_CODE extra both fall back to
            // ERROR_OK; any other result code, such as a cancel from the back key, becomes
            // ERROR_QUIT.
            errorCode = (result.data?.getSerializableExtra(
                "ERROR_CODE"
            ) ?: ErrorCodes.ERROR_OK) as ErrorCodes
        } else {
            DebugLog.info("LoadingScreen", "rememberLauncherForActivityResult ERROR ${result.data}")
            errorCode = ErrorCodes.ERROR_QUIT
        }
        DebugLog.info("LoadingScreen", "rememberLauncherForActivityResult LoadingMode.SAVING")
        loadingState.value = errorCode to LoadingMode.SAVING
    }

    // The screens draw light text on dark surfaces, as under tv-material's default dark theme.
    @Composable
    fun App() {
        MaterialTheme(colorScheme = darkColorScheme()) {
        MainScreen()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with register(null) in onDestroy.
        ActivityTracker.register(this)
        setContent{
            App()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityTracker.register(null)
    }

    /**
     * Navigation bar, profile icon and sessions menu requests have no effect on this activity.
     */
    override fun hideNavBar(hidden: Boolean) {

    }

    override fun setProfileIcon(visible: Boolean) {

    }

    override fun showActiveSessionsMenu() {

    }

    override fun hideActiveSessionsMenu() {

    }

    override fun handleTokenFailure() {
        val activity = this
        // Posted to the UI thread so the handler can be called from any thread; the flag check and
        // the flag set both run there.
        activity.runOnUiThread {
            if (!activity.dialogShowing && !activity.isFinishing) {
                activity.dialogShowing = true
                try {
                    if (!activity.isFinishing) {
                        val alertDialog = AbyaAlertDialogV2(
                            context = activity,
                            titleResource = R.string.token_expired_title,
                            subtitleResource = R.string.token_expired_subtitle,
                            onClose = { activity.dialogShowing = false }
                        )
                        alertDialog.show()
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun handleConnectivityFailure() {
        val activity = this
        activity.runOnUiThread {
            // Shares dialogShowing with the other two handlers, so an open token or error dialog
            // also suppresses this one.
            if (!activity.dialogShowing && !activity.isFinishing) {
                activity.dialogShowing = true
                try {
                    if (!activity.isFinishing) {
                        val alertDialog = AbyaAlertDialogV2(
                            context = activity,
                            titleResource = R.string.connection_issue_title,
                            subtitleResource = R.string.connection_issue_subtitle,
                            onClose = { activity.dialogShowing = false }
                        )
                        alertDialog.show()
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun handleErrorFailure() {
        val activity = this
        activity.runOnUiThread {
            if (!activity.dialogShowing && !activity.isFinishing) {
                activity.dialogShowing = true
                try {
                    if (!activity.isFinishing) {
                        val alertDialog = AbyaAlertDialogV2(
                            context = activity,
                            titleResource = R.string.error_dialog_title,
                            subtitleResource = R.string.error_dialog_generic_subtitle,
                            onClose = { activity.dialogShowing = false }
                        )
                        alertDialog.show()
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Returns loadingState to null, the no-result state, until the launcher delivers another
     * result.
     */
    fun clearLoadingState() {
        loadingState.value = null
    }
}
