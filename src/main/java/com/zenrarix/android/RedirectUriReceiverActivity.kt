/*
 * Handles the redirect at the end of a login. It checks the returned state against the one
 * AuthHelper holds, takes an optional game id from that state, and exchanges the returned code for
 * tokens through LoginViewModel. On success the tokens are saved and ABYAMainActivity starts with
 * extra "102" true, plus the game id when it is a non-negative number. A failed check or token
 * request shows an error dialog whose close button starts the main activity with "102" false. The
 * activity finishes itself whenever it starts the main screen.
 */
package com.zenrarix.android

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zenrarix.android.data.api.model.KCTokenResponse
import com.zenrarix.android.data.api.model.TokenErrorResponse
import com.zenrarix.android.ui.ABYAMainActivity
import com.zenrarix.android.ui.INavigationActivity
import com.zenrarix.android.ui.dialog.AbyaAlertDialogV2
import com.zenrarix.android.ui.login.LoginViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.DebugLog

class RedirectUriReceiverActivity : AppCompatActivity(), INavigationActivity {

    /**
     * Set by any check that fails during onCreate, so the error dialog is shown once, after all
     * checks have run.
     */
    private var errorPending = false

    /**
     * This is a Koin lazy delegate, so the view model is resolved on the first getViewModel call,
     * which happens only when a code is present.
     */
    private val viewModelLazy: Lazy<LoginViewModel> = viewModel()

    /**
     * Every INavigationActivity callback is a no-op on this screen.
     */
    override fun handleConnectivityFailure() {}

    override fun handleErrorFailure() {}

    override fun handleTokenFailure() {}

    override fun hideActiveSessionsMenu() {}

    override fun hideNavBar(hidden: Boolean) {}

    override fun setProfileIcon(visible: Boolean) {}

    override fun showActiveSessionsMenu() {}


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_redirect_uri_receiver)
        DebugLog.info("LoginFragment", "RedirectUriReceiverActivity")
        val intent: Intent? = getIntent()
        val data: Uri? = intent?.getData()
        DebugLog.info("LoginFragment", "RedirectUriReceiverActivity $data")
        var gameId: String? = null
        // With no data URI, no check runs and errorPending stays false, so no dialog is shown.
        if (data!=null) {
            val state = data.getQueryParameter("state")
            if (state != null) {
                // The returned state must equal the one AuthHelper holds. A missing or different
                // state, or a missing code, skips the token request and ends in the error dialog.
                if (state == AuthHelper.getInstance()!!.state) {
                    // The game id is read only after the state has matched.
                    gameId = extractGameId(state)
                    val code = data.getQueryParameter("code")
                    if (code != null) {
                        // The callbacks run later and capture the gameId value set just above.
                        getViewModel().requestToken(
                            code,
                            { token: KCTokenResponse? ->
                                DebugLog.info(
                                    "LoginFragment",
                                    "RedirectUriReceiverActivity token $token"
                                )
                                // Tokens are saved before the main screen opens with extra "102"
                                // set to true. A null token or an error response shows the error
                                // dialog (the callbacks come after onCreate, off the UI thread).
                                if (token != null) {
                                    AuthHelper.getInstance()!!.saveTokens(token)
                                    runOnUiThread { startMainActivity("102", true, gameId) }
                                } else {
                                    showErrorDialog()
                                }
                            },
                            { error: TokenErrorResponse? ->
                                DebugLog.info(
                                    "LoginFragment",
                                    "RedirectUriReceiverActivity token error $error"
                                )
                                showErrorDialog()
                            }
                        )
                    } else {
                        errorPending = true
                    }
                } else {
                    errorPending = true
                }
            } else {
                errorPending = true
            }
        }


        // Covers the failures found synchronously in onCreate. Token failures show the dialog from
        // their own callbacks instead.
        if (errorPending) {
            errorPending = false
            showErrorDialog()
        }

    }

    // Returns everything after "gameId=" in the state parameter, or null if absent.
    private fun extractGameId(state: String): String? {
        val k = "gameId="
        val index: Int = state.indexOf(k)
        return if ((index != -1)) {
            // For state "xyzgameId=42" the index is 3, so the result is "42". Any text after the
            // id, as in "gameId=42&a=b", is kept and later fails the numeric check.
            state.substring(index + k.length, state.length)
        } else {
            null
        }
    }

    private fun getViewModel(): LoginViewModel {

        return viewModelLazy.value
    }

    private fun showDialog(titleRes: Int, messageRes: Int) {
        // Posted to the UI thread because the token callbacks may call it from another thread.
        runOnUiThread {
            // Closing the dialog opens the main screen with "102" false and no game id, because
            // the default "" fails the numeric check.
            AbyaAlertDialogV2(
                this@RedirectUriReceiverActivity,
                titleRes,
                messageRes,
                closeBtn = R.string.alert_button_close,
                onClose = { startMainActivity("102", false) }
            ).show()
        }
    }

    private fun showErrorDialog() {
        showDialog(
            R.string.error_dialog_title,
            R.string.error_dialog_generic_subtitle,
        )
    }

    private fun startMainActivity(
        key: String, flag: Boolean,
        gameId: String? = ""
    ) {
        val intent = Intent(this, ABYAMainActivity::class.java)
        intent.putExtra(key, flag)
        // toIntOrNull turns "", non-numeric text and out-of-range values into -1 here. So only ids
        // such as "0" or "42" are passed on, and "-5" is dropped as well.
        if (gameId != null && (gameId.toIntOrNull() ?: -1) >= 0) {
            DebugLog.info("REDIRECT URI", "TO GAME INFO $gameId")
            intent.putExtra("gameId", gameId)
        }
        startActivity(intent)
        // finish removes this activity, so Back from the main screen does not return to the
        // redirect.
        finish()
    }

}
