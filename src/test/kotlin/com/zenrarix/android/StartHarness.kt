/*
 * Launches a named activity, lets it run for a set time, then records its visible texts and a
 * screenshot. start chooses the server: the server system property when it is set, otherwise a
 * StandInServer that it starts here and stops at the end. It then launches the activity and
 * advances the main looper in 100 ms steps. Next it walks the decor view tree, including any
 * Compose semantics inside it, to collect texts, and writes mode.txt and mode.png. Last it tears
 * down the scenario, the server and Koin.
 */
package com.zenrarix.android

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.StandInServer
import java.io.File
import java.time.Duration

/**
 * The start: runs one launcher activity under Robolectric, the host, against the stand-in server and writes
 * what the screen shows, its visible texts and a PNG screenshot, to app/target/start/.
 *   mvn -B test -Dtest='StartHarness#phone' (or #tv) [-Dserver=http://127.0.0.1:8080/] [-Dseconds=6]
 * Not one of the tests: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartHarness {

    @Test
    fun phone() = start("phone", "com.zenrarix.android.ui.ABYAMainActivity")

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
    fun tv() = start("tv", "com.zenrarix.android.ui.tv.AbyaTvMainActivity")

    private fun start(mode: String, name: String) {
        // An empty property counts as unset, so -Dserver= with no value still starts the local
        // server.
        val server = System.getProperty("server")?.takeIf { it.isNotEmpty() }
        val standIn = if (server == null) StandInServer.start(0) else null
        AppPreferences.getInstance()!!.setServiceUrl(server ?: standIn!!.baseUrl())
        @Suppress("UNCHECKED_CAST")
        val scenario = ActivityScenario.launch(Class.forName(name) as Class<Activity>)
        // Ten 100 ms steps per second, so the default of 6 gives 60 steps. Each step sleeps in
        // real time, which lets network answers on other threads arrive, and also advances the
        // looper clock so posted main-thread work runs.
        repeat((System.getProperty("seconds") ?: "6").toInt() * 10) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        lateinit var root: View
        scenario.onActivity { root = it.window.decorView }
        val texts = mutableListOf<String>()
        collectTexts(root, texts)
        val out = File("target/start").apply { mkdirs() }
        File(out, "$mode.txt").writeText(texts.joinToString("\n", postfix = "\n"))
        // With NATIVE graphics mode on the class, draw paints real pixels into this bitmap. A root
        // of zero width or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "$mode.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== $name shows:\n" + texts.joinToString("\n") + "\n== screenshot: " + File(out, "$mode.png").absolutePath)
        // The scenario closes first, then the local server if one was started, then Koin, so
        // another start in the same JVM can start Koin again.
        scenario.close()
        standIn?.stop()
        stopKoin()
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        // A hidden view is skipped together with its whole subtree.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
        // Compose hosts hold no TextViews, so their texts come from the unmerged semantics tree
        // instead.
        if (view is ViewRootForTest) collectTexts(view.semanticsOwner.unmergedRootSemanticsNode, texts)
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }

    private fun collectTexts(node: SemanticsNode, texts: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
        node.children.forEach { collectTexts(it, texts) }
    }
}
