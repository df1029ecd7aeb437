/*
 * Marks a failed host lookup: TokenInterceptor turns an UnknownHostException into this IOException
 * subtype.
 */
package com.zenrarix.android.data.api.interceptor

import java.io.IOException

open class NoConnectivityException(message: String) : IOException(message)
