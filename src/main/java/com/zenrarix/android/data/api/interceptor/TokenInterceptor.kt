package com.zenrarix.android.data.api.interceptor

import java.io.IOException
import java.net.UnknownHostException
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import com.zenrarix.android.AuthHelper
import app.util.DebugLog

/**
 * Adds a bearer token to each request, refreshing it first when AuthHelper reports it expired.
 */
class TokenInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            // Obtener un token válido, refrescándolo antes si ha expirado
            val loginHelper = AuthHelper.getOrCreateInstance()
            var token: String?

            val tokenExpired = loginHelper?.isTokenExpired()
            DebugLog.info("TokenInterceptor", "tokenExpired $tokenExpired")
            // A null result, meaning no AuthHelper instance, counts as not expired and skips the
            // refresh.
            if (tokenExpired == true) {
                // Interceptors run synchronously, so this blocks the calling thread until the
                // refresh completes.
                runBlocking {
                    DebugLog.info("TokenInterceptor", "refreshToken")
                    AuthHelper.getOrCreateInstance()?.refreshToken()
                }
                DebugLog.info("TokenInterceptor", "refreshToken getAccessToken")

                token = AuthHelper.getOrCreateInstance()?.getAccessToken()
            } else {
                DebugLog.info("TokenInterceptor", "getAccessToken")
                token = AuthHelper.getOrCreateInstance()?.getAccessToken()
            }

            // A null or empty token stops the request from being sent, and the catch below clears
            // stored tokens.
            if (token.isNullOrEmpty()) {
                DebugLog.info("TokenInterceptor", "getAccessToken isNullOrEmpty")
                throw TokenInterceptorException("No se pudo obtener un token válido") // Lanzar excepción si no hay token
            }

            val newRequest = chain.request().newBuilder()
                .header("Authorization", "Bearer $token")
                .build()
            DebugLog.info("TokenInterceptor", "request $newRequest")
            chain.proceed(newRequest)
        } catch (e: TokenInterceptorException) { // Capturar la excepción personalizada
            // Also reached when a later step in the chain throws this type; tokens are cleared
            // either way.
            DebugLog.info("TokenInterceptor", "TokenInterceptorException $e")

            // Limpiar los tokens
            AuthHelper.getOrCreateInstance()?.clearTokens()

            // Lanzar una nueva excepción genérica para indicar el error al cliente
            throw TokenInterceptorException("Error al interceptar el token: ${e.message}")
        } catch (e: UnknownHostException) { // Capturar excepción de no conectividad a internet
            // Reached on DNS failure from the refresh or from chain.proceed.
            DebugLog.info("TokenInterceptor", "UnknownHostException $e")
            // Informar la falta de conectividad con una excepción propia
            throw NoConnectivityException("No hay conectividad: ${e.message}")
        } catch (e: Exception) {
            DebugLog.info("TokenInterceptor", "Exception $e")
            // Capturar cualquier otra excepción no prevista
            throw e // Re-lanzar la excepción original para que el cliente la maneje
        }
    }
}
