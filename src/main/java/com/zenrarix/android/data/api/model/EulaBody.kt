/*
 * Moshi body holding a list of strings under the key eulas, where single entries may be null.
 */
package com.zenrarix.android.data.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EulaBody(val eulas: List<String?>)
