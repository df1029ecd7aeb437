/*
 * Receives each login poll result and acts on it: a success with a body saves the tokens and
 * leaves for the target route, while an error or expiry turns into state changes for the screen.
 * It only calls the setters it is given, so the screen's Compose state changes through those
 * lambdas.
 */
package com.zenrarix.android.ui.tv.screen

import androidx.navigation.NavController
import com.zenrarix.android.R
import com.zenrarix.android.data.api.model.DeviceCodeResponse
import com.zenrarix.android.ui.tv.viewmodel.TvLoginViewModel
import kotlinx.coroutines.flow.FlowCollector
import com.zenrarix.android.AuthHelper

internal class LoginEventCollector(
    private val route: String,
    private val gameId: Int?,
    private val navController: NavController,
    private val setErrorMessage: (Int?) -> Unit,
    private val setErrorVisible: (Boolean) -> Unit,
    private val setLoading: (Boolean) -> Unit,
    private val setResponse: (DeviceCodeResponse?) -> Unit
) : FlowCollector<TvLoginViewModel.LoginResult> {
    override suspend fun emit(value: TvLoginViewModel.LoginResult) {
        // Results other than these three are ignored, and a Success whose body is null does
        // nothing.
        if (value is TvLoginViewModel.LoginResult.Success) {
            value.response.body()
                ?.apply {
                    // If getInstance returns null the tokens are not saved, yet navigation still
                    // happens.
                    AuthHelper.getInstance()?.saveTokens(this)
                    // The top back stack entry is popped first, so pressing back from the target
                    // does not return to it.
                    navController.popBackStack()
                    // The details route gets the id appended, or 0 when gameId is null. For
                    // example, gameId 42 gives "<details route>/42".
                    navController.navigate(
                        if (route == destination.details.route) {
                            "${destination.details.route}/${gameId ?: 0}"
                        } else {
                            route
                        }
                    )
                }
        } else if (value is TvLoginViewModel.LoginResult.Error) {
            // Clearing the response makes LoginScreen drop its QR view and polling effect, which
            // cancels this collection.
            setErrorMessage(R.string.tvlf_try_again_to_login)
            setErrorVisible(true)
            setLoading(false)
            setResponse(null)
        } else if (value == TvLoginViewModel.LoginResult.LoginExpired) {
            // Same steps as the error path, only with the expiry message.
            setErrorMessage(R.string.tvlf_expired)
            setErrorVisible(true)
            setLoading(false)
            setResponse(null)
        }
    }
}
