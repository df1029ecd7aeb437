/*
 * Answers device questions through the application singleton: whether the device is a leanback TV,
 * phone or tablet, its locale, and its screen, status bar and navigation bar sizes. Every width
 * and height getter branches on isTv() first. The Context overloads need an Activity because
 * getDisplayMetrics casts to one. The FromApp overloads read the application's own resource
 * metrics instead.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import com.zenrarix.android.ABYAApplication
import com.zenrarix.android.R
import java.util.Locale

object DeviceInfo {
    private fun getDisplayMetrics(context: Context): DisplayMetrics {
        val displayMetrics = DisplayMetrics()
        // On API 30 and above, real metrics come from the Activity's display; if that display is
        // null, the DisplayMetrics is returned unfilled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val display = (context as Activity).display
            if (display != null) {
                display.getRealMetrics(displayMetrics)
            }
        } else {
            @Suppress("DEPRECATION")
            (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        }
        return displayMetrics
    }

    private fun isTablet(): Boolean {
        // Reads a boolean resource, so the answer depends on which resource qualifiers match the
        // current configuration.
        return ABYAApplication.instance.resources.getBoolean(R.bool.isTablet)
    }

    /**
     * Takes the first entry of the configuration's locale list.
     */
    val locale: Locale?
        get() = ABYAApplication.instance.resources.configuration.locales[0]

    /**
     * The TV check comes first, so a TV whose resources mark it as a tablet still reports "TV".
     */
    val deviceType: String
        get() = if (isTv()) {
            "TV"
        } else if (!isTablet()) {
            "Phone"
        } else {
            "Tablet"
        }

    // Only TVs report the real display size; other devices use a fixed 720x1280.
    fun getScreenHeight(context: Context): Int {
        return if (isTv()) {
            getDisplayMetrics(context).heightPixels
        } else {
            1280
        }
    }

    /**
     * Reads metrics from the application's resources, so no Activity is needed, unlike
     * getScreenHeight.
     */
    fun getScreenHeightFromApp(app: ABYAApplication): Int {
        return if (isTv()) {
            app.resources.displayMetrics.heightPixels
        } else {
            1280
        }
    }

    fun getNavigationBarHeight(): Int {
        val resources =
            ABYAApplication.instance.resources
        // Looks up the framework dimension by name; an id of 0 means it was not found, and the
        // method then returns 0.
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else 0
    }

    fun getScreenWidth(context: Context): Int {
        return getWidthPixels(context)
    }


    fun getScreenWidthFromApp(app: ABYAApplication): Int {
        return getWidthPixelsFromApp(app)
    }

    fun getStatusBarHeight(): Int {
        // Same lookup as the navigation bar height: a missing resource yields 0.
        val resourceId = ABYAApplication.instance.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            ABYAApplication.instance.resources.getDimensionPixelSize(resourceId)
        } else 0
    }

    fun getWidthPixels(context: Context): Int {
        return if (isTv()) {
            getDisplayMetrics(context).widthPixels
        } else {
            720
        }
    }

    fun getWidthPixelsFromApp(app: ABYAApplication): Int {
        return if (isTv()) {
            app.resources.displayMetrics.widthPixels
        } else {
            720
        }
    }


    fun isTv(): Boolean = ABYAApplication.instance.packageManager
        .hasSystemFeature("android.software.leanback")

    val isTv: Boolean @JvmName("isTvProperty") get() = isTv()
}
