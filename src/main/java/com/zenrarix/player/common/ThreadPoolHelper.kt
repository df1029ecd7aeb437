/*
 * Supplies one shared fixed-size executor created when the object is first used. Core and maximum
 * sizes both equal the processor count, and the queue is unbounded, so extra tasks wait in line
 * instead of adding threads.
 */
package com.zenrarix.player.common

import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object ThreadPoolHelper {

    // thread pool
    private val NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors()
    /**
     * Has no effect as set up here: core threads do not time out, and the pool never grows past
     * its core size.
     */
    private const val KEEP_ALIVE_TIME: Long = 1
    private val KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS
    private val workQueue: BlockingQueue<Runnable> = LinkedBlockingQueue()
    private val threadPoolExecutor: ThreadPoolExecutor = ThreadPoolExecutor(
        NUMBER_OF_CORES,
        NUMBER_OF_CORES,
        KEEP_ALIVE_TIME, KEEP_ALIVE_TIME_UNIT, workQueue
    )

    fun pool(): ThreadPoolExecutor {
        return threadPoolExecutor
    }
}
