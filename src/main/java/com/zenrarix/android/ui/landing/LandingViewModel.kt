/*
 * Refreshes landing data from four repositories on the IO dispatcher, but only when the last
 * recorded fetch is over four hours old or the stored version is not 84. It calls the success
 * callback in every case that does not throw.
 */
package com.zenrarix.android.ui.landing

import app.util.DebugLog
import com.zenrarix.android.AppPreferences
import com.zenrarix.android.data.BannerRepository
import com.zenrarix.android.data.BillboardRepository
import com.zenrarix.android.data.GameRepository
import com.zenrarix.android.data.PopularRepository
import com.zenrarix.android.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

class LandingViewModel(
    val billboardRepository: BillboardRepository,
    val gameRepository: GameRepository,
    val bannerRepository: BannerRepository,
    val popularRepository: PopularRepository
) : BaseViewModel() {

    fun refresh(success: () -> Unit) {
        launch {
            withContext(Dispatchers.IO) {
                val prefs = AppPreferences.getInstance()
                // With no preferences or no stored time, 0 keeps diff above the threshold, forcing a
                // fetch.
                val diff = Date().time - (prefs?.getFetch() ?: 0)
                // 4*60*60*1000 = 14,400,000 ms, which is four hours. A fetch three hours ago gives
                // about 10,800,000, so no refetch.
                val fetchReady = diff > 4 * 60 * 60 * 1000
                // Missing preferences fall back to Int.MIN_VALUE, which never equals 84, so they
                // count as a changed version.
                val newVersion = (AppPreferences.getInstance()?.getLastVersion() ?: Int.MIN_VALUE) != 84
                DebugLog.info("LandingViewModel", "fetch? $fetchReady, changed version? $newVersion")
                if (fetchReady || newVersion) {
                    billboardRepository.fetch()
                    gameRepository.fetchGames()
                    bannerRepository.fetch()
                    popularRepository.refreshPopular()
                    // The time is stored only after all four fetches return, so a throwing fetch
                    // leaves the old time and the next refresh retries.
                    AppPreferences.getInstance()?.setFetch(Date().time)
                }
                // This runs on the IO dispatcher, so UI work in the callback must switch threads.
                success()
            }
        }
    }
}
