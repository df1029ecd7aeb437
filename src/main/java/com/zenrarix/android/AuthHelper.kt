/*
 * Keeps the sign-in session in private SharedPreferences. It builds the authorization request URI
 * and saves its state, stores tokens with an expiry time, and reads user details from the access
 * token's JWT claims. saveTokens fills the keys that the getters, isLoggedIn, isTokenExpired and
 * refreshToken read, while clearTokens removes the token keys but leaves STATE. One instance is
 * created lazily through the companion and shared.
 */
package com.zenrarix.android

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import com.zenrarix.android.data.api.API
import com.zenrarix.android.data.api.interceptor.TokenInterceptorException
import com.zenrarix.android.data.api.model.KCTokenResponse
import com.auth0.jwt.JWT
import java.security.SecureRandom
import java.util.Base64

class AuthHelper private constructor() {
	companion object {
		@get:JvmName("instanceOrCreate")
		var instance: AuthHelper? = null
			get() {
				if (field == null) field = AuthHelper()
				return field
			}
			private set
		fun getOrCreateInstance(): AuthHelper? {
			if (instance == null) {
				instance = AuthHelper()
			}
			return instance
		}

		fun getInstance(): AuthHelper? = getOrCreateInstance()
	}

	private val prefsName = "tvauthpref"

	/**
	 * Opened when the instance is constructed, so ABYAApplication.instance must be available by
	 * the first access.
	 */
	private val prefs: SharedPreferences =
		ABYAApplication.instance.getSharedPreferences(prefsName, Context.MODE_PRIVATE)


	/**
	 * A non-negative gid is folded into state before saving: state "abc" with gid 7 becomes
	 * "abc+gameId=7", and that same string is sent as the state parameter. A negative gid leaves
	 * state unchanged.
	 */
	fun buildAuthUri(state: String, gid: Int): Uri {
		var state = state
		if (gid >= 0) state += "+gameId=$gid"
		saveState(state)
		return Uri.parse(AppPreferences.getInstance()!!.getServiceUrl("realms/main/", "https://idm.example/realms/main/")).buildUpon()
			.appendPath("protocol")
			.appendPath("openid-connect")
			.appendPath("auth")
			.appendQueryParameter("response_type", "code")
			.appendQueryParameter("scope", "openid email profile")
			.appendQueryParameter("client_id", "android")
			.appendQueryParameter("state", state)
			.appendQueryParameter("redirect_uri", "com.example.android:/redirect")
			.build()
	}

	/**
	 * Method to clear auth
	 */
	fun clearTokens() {
		val editor: SharedPreferences.Editor = prefs.edit()
		editor.remove("ACCESS_TOKEN")
		editor.remove("REFRESH_TOKEN")
		editor.remove("EXPIRES_AT")
		editor.apply()
	}

	fun firstLetter(input: String): Char? {
		for (ch in input) {
			if (Character.isLetter(ch)) {
				return ch
			}
		}
		return null
	}

	/**
	 * length counts random bytes, not output characters: 32 bytes encode to 43 URL-safe Base64
	 * characters without padding.
	 */
	fun generateRandomString(length: Int): String {
		val random = SecureRandom()
		val bytes = ByteArray(length)
		random.nextBytes(bytes)
		return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
	}

	/**
	 * Method to get access token
	 * @return String
	 */
	fun getAccessToken(): String? {
		return prefs.getString("ACCESS_TOKEN", null)
	}

	/**
	 * Method to get refresh token
	 * @return String
	 */
	fun getRefreshToken(): String? {
		return prefs.getString("REFRESH_TOKEN", null)
	}

	/**
	 * Method to get auth state
	 * @return String
	 */
	fun getState(): String? {
		return prefs.getString("STATE", null)
	}

	/**
	 * Method to get current user id
	 * @return String?
	 */
	fun getUserId(): String? {
		return try {
			// Prefers the auth0_user_id claim and falls back to sub, and any exception while
			// decoding gives null.
			val decodedJWT = JWT.decode(this.getAccessToken())
			if (decodedJWT.claims.containsKey("auth0_user_id")) {
				return decodedJWT.getClaim("auth0_user_id").asString()
			}
			decodedJWT.getClaim("sub").asString()
		} catch (e: Exception) {
			null
		}
	}

	/**
	 * Method to get current user nickname
	 * @return String?
	 */
	fun getNickname(): String? {
		return try {
			val claims = JWT.decode(this.getAccessToken()).claims
			// Claims are checked in the order nickname, name, preferred_username, username. The
			// first key present ends the search, and its asString result is returned even when
			// that is null.
			if (claims.containsKey("nickname")) {
				return claims["nickname"]?.asString()
			}

			if (claims.containsKey("name")) {
				return claims["name"]?.asString()
			}

			if (claims.containsKey("preferred_username")) {
				return claims["preferred_username"]?.asString()
			}

			if (claims.containsKey("username")) {
				return claims["username"]?.asString()
			}
			null
		} catch (e: Exception) {
			null
		}
	}

	/**
	 * Method to check if the auth is present or not
	 * @return Boolean
	 */
	fun isLoggedIn(): Boolean {
		return getAccessToken() != null
	}

	suspend fun refreshToken() {
		// With no stored refresh token this returns without a request or an error.
		val refreshToken: String = this.getRefreshToken() ?: return
		try {
			val res = API()
				.getKeycloakService()
				.refreshToken(refreshToken = refreshToken)

			if (res.isSuccessful) {
				val response: KCTokenResponse? = res.body()
				// A successful response with no body returns without changing the stored tokens.
				if (response != null) {
					saveTokens(response)
				}
				return
			}
			val ex = TokenInterceptorException("Error refreshToken: refresh token error")
			throw ex
		} catch (e: Exception) {
			// Every failure, including the non-success throw just above, leaves as a
			// TokenInterceptorException with its message prefixed.
			val ex = TokenInterceptorException("Error refreshToken: " + e.message)
			throw ex
		}
	}

	/**
	 * Method to save auth state
	 * @param state String
	 */
	fun saveState(state: String) {
		val editor: SharedPreferences.Editor = prefs.edit()
		editor.putString("STATE", state)
		editor.apply()
	}

	/**
	 * Method to save tokens and their expiry time.
	 * @param tokenResponse KCTokenResponse
	 */
	fun saveTokens(tokenResponse: KCTokenResponse) {
		// expires_in is in seconds, so 300 gives an expiry 300000 ms after now.
		val expiresAt: Long = System.currentTimeMillis() + (tokenResponse.expires_in * 1000)
		val editor: SharedPreferences.Editor = prefs.edit()
		editor.putString("ACCESS_TOKEN", tokenResponse.access_token)
		editor.putString("REFRESH_TOKEN", tokenResponse.refresh_token)
		editor.putLong("EXPIRES_AT", expiresAt)
		// apply updates the in-memory values at once, so getNickname below already decodes the new
		// access token. With no matching claim an empty name is stored.
		editor.apply()
		// The session request sends this name as the user.
		AppPreferences.getInstance()?.setUserName(getNickname() ?: "")
	}

	/**
	 * Method to check if the auth has expired
	 * @return Boolean
	 */
	fun isTokenExpired(): Boolean {
		// A missing EXPIRES_AT defaults to 0, so a session that was never saved counts as expired,
		// as does the exact expiry millisecond.
		val expiresAt: Long = prefs.getLong("EXPIRES_AT", 0)
		return System.currentTimeMillis() >= expiresAt
	}

	/*
	 * Property forms of the getters above, as callers read them.
	 */
	val state: String? @JvmName("stateProperty") get() = getState()
	val accessToken: String? @JvmName("accessTokenProperty") get() = getAccessToken()
	val userId: String? @JvmName("userIdProperty") get() = getUserId()
	val nickname: String? @JvmName("nicknameProperty") get() = getNickname()
	val isLoggedIn: Boolean @JvmName("isLoggedInProperty") get() = isLoggedIn()
}
