package com.zenrarix.android.ui

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.zenrarix.android.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/* The phone activity as the screen tests drive it. */

/** Runs the main looper until condition holds (10 s at most). */
fun waitUntil(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** Starts ABYAMainActivity; a screen that can't be instantiated shows as an empty fragment. */
fun startMain(intent: Intent? = null): ABYAMainActivity {
    val controller = Robolectric.buildActivity(ABYAMainActivity::class.java, intent)
    controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            try { super.instantiate(classLoader, className) } catch (e: Fragment.InstantiationException) { Fragment() }
    }
    return controller.setup().get()
}

val ABYAMainActivity.nav: NavController
    get() = (supportFragmentManager.findFragmentById(R.id.aam_fcv) as NavHostFragment).navController

fun ABYAMainActivity.destination() = nav.currentDestination?.id

/** The fragment the navigation host shows. */
fun screen(main: ABYAMainActivity): Fragment = main.run {
    (supportFragmentManager.findFragmentById(R.id.aam_fcv) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
}
