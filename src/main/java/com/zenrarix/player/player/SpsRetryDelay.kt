package com.zenrarix.player.player

import kotlinx.coroutines.delay

/**
 * Resets the encoder before waiting TIMEOUT_SPS_RETRY_MS; callable only from a coroutine.
 */
suspend fun PlayerActivity.spsRetryDelay(){
    resetEncoder()
    delay(TIMEOUT_SPS_RETRY_MS)
}
