/*
 * Gives Gson the SessionResponse type for parsing error bodies.
 */
package com.zenrarix.android.ui.loading

import com.zenrarix.android.data.api.model.SessionResponse
import com.google.gson.reflect.TypeToken

class SessionResponseTypeToken : TypeToken<SessionResponse>()
