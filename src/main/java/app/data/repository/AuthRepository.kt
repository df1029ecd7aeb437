/*
 * Wraps the keycloakService calls for code exchange, the device-code flow, token polling and
 * logout, returning raw Retrofit Responses that callers must check for success.
 */
package app.data.repository

import com.zenrarix.android.data.api.API
import com.zenrarix.android.data.api.model.DeviceCodeResponse
import com.zenrarix.android.data.api.model.KCTokenResponse
import retrofit2.Response

class AuthRepository(private val api: API) {

    suspend fun exchangeCode(code: String): Response<KCTokenResponse> {
        return api.keycloakService.token(code)
    }

    suspend fun requestDeviceCode(): Response<DeviceCodeResponse> {
        return api.keycloakService.deviceCode()
    }

    /**
     * Expects the device code from a requestDeviceCode response and may be called repeatedly until
     * a token arrives.
     */
    suspend fun pollToken(deviceCode: String): Response<KCTokenResponse> {
        return api.keycloakService.deviceCodetoken(deviceCode = deviceCode)
    }

    suspend fun logout(): Response<Unit> {
        return api.keycloakService.logout()
    }
}
