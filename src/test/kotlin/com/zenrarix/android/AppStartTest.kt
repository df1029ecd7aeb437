/*
 * Checks under Robolectric that starting the application sets up its dependency graph, database
 * and notification channel. The test takes the running ABYAApplication, asks Koin for every
 * registered definition, queries GameDao and compares the channel's name with a string resource.
 * stopKoin after the test lets the next test's application start Koin again.
 */
package com.zenrarix.android

import android.app.NotificationManager
import com.zenrarix.android.data.db.dao.GameDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @After
    fun stop() = stopKoin()

    /**
     * Opted in because instanceRegistry is a Koin internal API.
     */
    @OptIn(KoinInternalApi::class)
    @Test
    fun startsKoinTheDatabaseAndTheNotificationChannel() {
        val app = RuntimeEnvironment.getApplication() as ABYAApplication
        val koin = GlobalContext.get()
        // every registration resolves (view models, repositories, DAOs, API)
        koin.instanceRegistry.instances.values.map { it.beanDefinition }.forEach { koin.get<Any>(it.primaryType, it.qualifier) }
        // the database opens and answers (earlier tests of the run may have filled it)
        assertNotNull(runBlocking(Dispatchers.IO) { koin.get<GameDao>().get() })
        val channel = app.getSystemService(NotificationManager::class.java).getNotificationChannel(app.channelId)
        assertEquals(app.getString(R.string.channel_name), channel.name)
    }
}
