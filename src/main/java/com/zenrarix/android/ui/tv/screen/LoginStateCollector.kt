package com.zenrarix.android.ui.tv.screen

import com.zenrarix.android.data.api.model.DeviceCodeResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class LoginStateCollector(
    private val setLoading: (Boolean) -> Unit,
    private val setResponse: (DeviceCodeResponse?) -> Unit,
    private val setErrorVisible: (Boolean) -> Unit
) : FlowCollector<Response<DeviceCodeResponse>> {
    /**
     * Loading ends on any reply. A non-successful Retrofit response has a null body, so the
     * response stays null and the error dialog is shown.
     */
    override suspend fun emit(value: Response<DeviceCodeResponse>) {
        setLoading(false)
        setResponse(value.body())
        setErrorVisible(value.body() == null)
    }
}
