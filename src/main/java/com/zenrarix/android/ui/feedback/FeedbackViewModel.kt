/*
 * Runs the feedback screen's two network actions through BaseViewModel's launchWithLoading. One is
 * a logout that reports its outcome through callbacks. The other is a feedback submission whose
 * response is never read.
 */
package com.zenrarix.android.ui.feedback

import com.zenrarix.android.data.api.API
import com.zenrarix.android.data.api.model.feedbackData
import com.zenrarix.android.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FeedbackViewModel(val api: API) : BaseViewModel() {

    fun logOut(onSuccess: () -> Unit, onError: () -> Unit) {
        launchWithLoading {
            val response = api.keycloakService.logout()
            // A logout response with no body counts as success. Any body, whatever it contains,
            // goes to onError.
            response.body()?.also {
                onError()
            } ?: kotlin.run {
                onSuccess()
            }
        }
    }

    fun sendFeedback(
        gameId: String,
        sessionId: String,
        description: String,
        type: String,
        valuation: String,
        os: String,
        device: String,
        score: Int,
        finally: () -> Unit
    ) {
        launchWithLoading(
            onFinally = finally
        ) {
            // The request runs on the IO dispatcher and its response is dropped, so the caller's
            // only signal that the attempt ended is the finally callback passed as onFinally.
            withContext(Dispatchers.IO) {
                api.authCoreApi.feedback(
                    feedbackData(
                        gameId,
                        sessionId,
                        "ABYA-Android",
                        description,
                        type,
                        valuation,
                        os,
                        device,
                        score
                    )
                )
            }
        }
    }
}
