package util

import app.util.DeviceInfo
import java.util.Locale

/** The device checks as the EULA screens read them (DeviceInfo's). */
object Utils {
    val isTv: Boolean get() = DeviceInfo.isTv()

    fun currentLocale(): Locale? = DeviceInfo.locale
}
