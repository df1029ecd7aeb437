/*
 * Runs a TV device-code login against the AuthRepository: getCode fetches a device code, then
 * token uses that code to poll for a token until success or expiry. Both are cold flows, so no
 * request is made until a collector starts them, and token needs the DeviceCodeResponse that
 * getCode produced.
 */
package com.zenrarix.android.ui.tv.viewmodel

import app.data.repository.AuthRepository
import app.util.DebugLog
import com.zenrarix.android.data.api.model.DeviceCodeResponse
import com.zenrarix.android.data.api.model.KCTokenResponse
import com.zenrarix.android.data.api.model.TokenErrorResponse
import com.zenrarix.android.ui.base.BaseViewModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

class TvLoginViewModel(val repository: AuthRepository) : BaseViewModel() {

    /**
     * Parses error bodies into TokenErrorResponse through reflection-based Kotlin adapters.
     */
    val moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    /**
     * Success and LoginExpired end the token flow; Error can be emitted several times before
     * either.
     */
    sealed class LoginResult {
        data class Success(val response: Response<KCTokenResponse>) : LoginResult()
        data class Error(val exception: Exception) : LoginResult()
        object LoginExpired : LoginResult()
    }

    /**
     * Emits exactly one response, including unsuccessful HTTP responses.
     */
    fun getCode(): Flow<Response<DeviceCodeResponse>> = flow {
        DebugLog.info("TvLoginViewModel","getCode")
        val response = repository.requestDeviceCode()
        emit(response)
    }

    fun token(deviceCode: DeviceCodeResponse): Flow<LoginResult> = flow {
        var startTime = System.currentTimeMillis() ;
        // With expires_in 600, the deadline is 600,000 ms after start.
        var deadline = deviceCode.expires_in * 1000L + startTime
        DebugLog.info("TvLoginViewModel","token ${startTime} ${deviceCode.expires_in} ${deadline}")

        // Polls until the device code expires; errors are emitted without stopping the polling
        while (System.currentTimeMillis() < deadline) {
            val response = repository.pollToken(deviceCode.device_code)
            DebugLog.info("TvLoginViewModel","token ${response}")
            if (response.isSuccessful) {
                DebugLog.info("TvLoginViewModel","token isSuccessful")
                emit(LoginResult.Success(response))
                return@flow
            } else {
                DebugLog.info("TvLoginViewModel","token not isSuccessful")
                // A missing body or JSON that does not parse leaves tokenError null, which falls
                // to the else branch with the message "null".
                val errorBody = response.errorBody()?.string()
                val tokenError = errorBody?.let {
                    runCatching { moshi.adapter(TokenErrorResponse::class.java).fromJson(it) }.getOrNull()
                }

                when (tokenError?.error) {
                    "authorization_pending" -> {
                        DebugLog.info("TvLoginViewModel","token nauthorization_pending")
                        // With interval 5, the wait is 5,000 ms.
                        delay((deviceCode.interval * 1000).toLong())
                    }
                    "slow_down" -> {
                        DebugLog.info("TvLoginViewModel","token slow_down")
                        // The doubled wait applies only to this poll; later polls go back to the
                        // normal interval.
                        delay((deviceCode.interval * 2000).toLong())
                    }
                    else -> {
                        DebugLog.info("TvLoginViewModel","token Error de autenticación")
                        emit(LoginResult.Error(
                            RuntimeException("Error de autenticación: ${tokenError?.error}")
                        ))
                        // An error waits the interval too before the next poll.
                        delay((deviceCode.interval * 1000).toLong())
                    }
                }
            }
        }

        DebugLog.info("TvLoginViewModel","token Expired")
        // Reached once a wait ends past the deadline, since the time is only checked before each
        // poll.
        emit(LoginResult.LoginExpired)
    }
}
