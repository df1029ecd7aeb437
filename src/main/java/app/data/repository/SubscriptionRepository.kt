/*
 * Fetches the subscription list from api.authCoreApi, leaving status and body checks on the
 * Response to callers.
 */
package app.data.repository

import com.zenrarix.android.data.api.API
import com.zenrarix.android.data.api.model.Subscription
import retrofit2.Response

class SubscriptionRepository(
    private val api: API
) {
    suspend fun getSubscriptions(): Response<List<Subscription>> {
        return api.authCoreApi.subscriptions()
    }
}
