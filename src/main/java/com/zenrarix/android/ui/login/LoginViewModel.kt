/*
 * Exchanges an authorization code for a token through the repository and reports the result
 * through callbacks. requestToken makes the call on the IO dispatcher. An error body is parsed
 * with Moshi and passed to onError; otherwise the response body, which may be null, goes to
 * onSuccess.
 */
package com.zenrarix.android.ui.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.repository.AuthRepository
import com.zenrarix.android.data.api.model.KCTokenResponse
import com.zenrarix.android.data.api.model.TokenErrorResponse
import com.zenrarix.android.ui.base.BaseViewModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginViewModel(
        val kcRepository: AuthRepository
) : BaseViewModel() {

    private var tokenResult = MutableLiveData<Any>()

    override fun onCleared() {
        super.onCleared()
        tokenResult.value = null
    }

    /**
     * Both callbacks run on the IO dispatcher, not the main thread, and the job is cancelled with
     * viewModelScope when the view model is cleared.
     */
    fun requestToken(code: String, onSuccess: (response: KCTokenResponse?) -> Unit, onError: (response: TokenErrorResponse?) -> Unit) = viewModelScope.launch {
        withContext(Dispatchers.IO) {
            val response = kcRepository.exchangeCode(code)
            if(response.errorBody() != null){
                val moshi = Moshi.Builder()
                        .add(KotlinJsonAdapterFactory())
                        .build()
                val jsonAdapter = moshi.adapter(TokenErrorResponse::class.java)
                val stringError = response.errorBody()?.string()
                // An error body that is empty of text or malformed yields null instead of
                // throwing, so onError can receive null.
                val errorResponse = if(stringError != null) runCatching { jsonAdapter.fromJson(stringError) }.getOrNull() else null
                onError(errorResponse)
            }else
                onSuccess(response.body())
        }
    }
}
