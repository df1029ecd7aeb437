/*
 * Builds a TV settings screen as a centered column of buttons, and which buttons appear depends on
 * whether AuthHelper reports a logged-in user. Logged-in users get account management, feedback
 * and logout, while everyone else gets a single sign-in button. Three remembered boolean states
 * drive two dialogs: feedback visibility, a sent flag set by the sendFeedback callback, and an
 * error dialog raised when logout fails. TvSettingsButton draws every entry with the same size and
 * centered black title text.
 */
package com.zenrarix.android.ui.tv.screen

import android.os.Build
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavHostController
import androidx.tv.material3.Button
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.zenrarix.android.AppPreferences
import com.zenrarix.android.R
import com.zenrarix.android.ui.feedback.FeedbackViewModel
import com.zenrarix.android.ui.tv.composable.errorDialog
import com.zenrarix.android.ui.tv.composable.feedbackDialog
import com.zenrarix.android.ui.tv.util.px
import org.koin.androidx.compose.koinViewModel
import com.zenrarix.android.AuthHelper

@Composable
fun SettingsScreen(
    model: FeedbackViewModel = koinViewModel(),
    navController: NavHostController
) {
    // Kept in remember so the value survives recomposition; the feedback button sets it, and every
    // feedback dialog callback clears it.
    val feedbackVisible = remember {
        mutableStateOf(false)
    }

    val errorDialogVisible = remember {
        mutableStateOf(false)
    }

    // Only the sendFeedback completion callback sets this; the next composition reads it to close
    // the dialog and reset the flag.
    val feedbackSent = remember {
        mutableStateOf(false)
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null AuthHelper instance makes the comparison with true false, so the screen falls
        // back to the sign-in branch.
        if(AuthHelper.getInstance()?.isLoggedIn() == true) {
            TvSettingsButton(R.string.manage_account) {
                navController.navigate(destination.manageaccount.route)
            }

            TvSettingsButton(R.string.feedback) {
                feedbackVisible.value = true
            }

            TvSettingsButton(R.string.bottom_menu_logout) {
                // On success the tokens are cleared before navigating home, and the inclusive
                // popUpTo also removes the settings entry from the back stack, so Back from home
                // does not return here.
                model.logOut(
                    onSuccess = {
                        AuthHelper.getInstance()?.clearTokens()

                        navController.navigate(destination.home.route) {
                            popUpTo(destination.settings.route) {
                                inclusive = true
                            }
                        }
                    },
                    onError = {
                        errorDialogVisible.value = true
                    }
                )
            }
        } else {
            TvSettingsButton(R.string.common_signin_button_text) {
                // The route joins the login route, the home route and -1 as path segments
                // separated by "/".
                navController.navigate(destination.login.route + "/" + destination.home.route + "/" + -1)
            }
        }
    }

    if (feedbackVisible.value) {
        // Close the dialog once the feedback has been sent
        if (feedbackSent.value) {
            // Both flags are reset in the same pass, so the dialog call below receives visible
            // false and the next feedback starts from an unsent state.
            feedbackVisible.value = false
            feedbackSent.value = false
        }

        // Missing preferences fall back to empty game and session ids and to priority -1, and the
        // rating is sent in its string form.
        feedbackDialog(
            visible = feedbackVisible.value,
            onClose = {
                feedbackVisible.value = false
            }, onNegative = {
                feedbackVisible.value = false
            }, onDismiss = {
                feedbackVisible.value = false
            }, onPositive = { rate, type, commentary ->
                model.sendFeedback(
                    AppPreferences.getInstance()?.getGameId() ?: "",
                    AppPreferences.getInstance()?.getSessionId() ?: "",
                    commentary, type, rate.toString(),
                    "Anddroid-" + Build.VERSION.SDK_INT,
                    Build.MODEL,
                    AppPreferences.getInstance()?.getPriority() ?: -1,
                ) {
                    feedbackSent.value = true
                }
            }
        )
    }

    if (errorDialogVisible.value) {
        // Both buttons only hide the dialog; the failed logout is not retried.
        errorDialog(
            visible = errorDialogVisible.value,
            R.string.error_dialog_title,
            R.string.error_dialog_generic_subtitle,
            onPositive = {
                errorDialogVisible.value = false
            }, onNegative = {
                errorDialogVisible.value = false
            }
        )
    }
}

@Composable
fun TvSettingsButton(
    @StringRes text: Int,
    onClick: () -> Unit
) {
    // Width and height are fixed in px units, and the bottom padding spaces the stacked buttons
    // apart.
    Button(
        onClick = onClick, modifier = Modifier
            .width(940.px)
            .height(80.px)
            .padding(bottom = 20.px)
    ) {
        // The resource id is resolved through the current context on each composition, and the
        // text fills the button width so that centering applies.
        Text(
            text = LocalContext.current.getString(text),
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.titleLarge.copy(
                color = Color.Black,
                textAlign = TextAlign.Center
            )
        )
    }
}
