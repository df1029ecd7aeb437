/*
 * IOException subtype that TokenInterceptor throws when no access token is available, after
 * clearing stored tokens.
 */
package com.zenrarix.android.data.api.interceptor

import java.io.IOException

open class TokenInterceptorException(message: String) : IOException(message)
