/*
 * Declares the identity server's token, device-code and logout calls. API builds this with the
 * plain client, because the authenticated client's token interceptor refreshes through
 * refreshToken here. token, deviceCodetoken and refreshToken all post to the same token endpoint.
 * They differ only in grant_type and the credential field they send, and all three answer with
 * KCTokenResponse. Defaults fill every grant_type and client_id, so a caller normally passes just
 * the code or token.
 */
package com.zenrarix.android.data.api

import com.zenrarix.android.data.api.model.DeviceCodeResponse
import com.zenrarix.android.data.api.model.KCTokenResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import com.zenrarix.android.AuthHelper

/**
 * The identity server's OpenID Connect endpoints (realm "main", client "android").
 */
interface KeycloakService {
    /** Exchanges the code the browser login brought back to the redirect URI. */
    @FormUrlEncoded
    @POST("protocol/openid-connect/token")
    suspend fun token(
        @Field("code") code: String,
        @Field("grant_type") grantType: String = "authorization_code",
        @Field("client_id") clientId: String = CLIENT_ID,
        @Field("redirect_uri") redirectUri: String = REDIRECT_URI
    ): Response<KCTokenResponse>

    /**
     * Starts the device authorization grant of RFC 8628. The device code in its answer is what
     * deviceCodetoken then sends on each poll.
     */
    @FormUrlEncoded
    @POST("protocol/openid-connect/auth/device")
    suspend fun deviceCode(@Field("client_id") clientId: String = CLIENT_ID): Response<DeviceCodeResponse>

    /** One poll of the device-code login; 400 {"error":"authorization_pending"} until approved. */
    @FormUrlEncoded
    @POST("protocol/openid-connect/token")
    suspend fun deviceCodetoken(
        @Field("device_code") deviceCode: String,
        @Field("grant_type") grantType: String = "urn:ietf:params:oauth:grant-type:device_code",
        @Field("client_id") clientId: String = CLIENT_ID
    ): Response<KCTokenResponse>

    /**
     * Form-encoded like the others; the server tells the grant apart only by grant_type, so that
     * default must stay with this field.
     */
    @FormUrlEncoded
    @POST("protocol/openid-connect/token")
    suspend fun refreshToken(
        @Field("refresh_token") refreshToken: String,
        @Field("grant_type") grantType: String = "refresh_token",
        @Field("client_id") clientId: String = CLIENT_ID
    ): Response<KCTokenResponse>

    /** Ends the session of the stored refresh token. */
    @FormUrlEncoded
    @POST("protocol/openid-connect/logout")
    suspend fun logout(
        @Field("refresh_token") refreshToken: String? = AuthHelper.getInstance()?.getRefreshToken(),
        @Field("client_id") clientId: String = CLIENT_ID
    ): Response<Unit>

    /**
     * In logout, the refresh token default is evaluated at every call, not once. If AuthHelper has
     * no instance it is null, Retrofit drops a null field, and the form then carries client_id
     * alone.
     */
    companion object {
        const val CLIENT_ID = "android"
        // Sent with token: an OAuth code exchange is refused unless this equals the redirect URI
        // used in the login request that issued the code.
        const val REDIRECT_URI = "com.example.android:/redirect"
    }
}
