/*
 * Reaches dalvik.system.CloseGuard by reflection so an object can record where it was opened and
 * later report if it was never closed. get looks the three methods up, createAndOpen returns the
 * guard to keep, and warnIfOpen takes that guard back.
 */
package app.net.platform

import java.lang.reflect.Method

class CloseGuard(
	private val getMethod: Method?,
	private val openMethod: Method?,
	private val warnIfOpenMethod: Method?
) {
	fun createAndOpen(closer: String): Any? {
		getMethod ?: return null

		return try {
			val closeGuardInstance = getMethod.invoke(null)
			// This is non-null whenever getMethod is, because get keeps all three methods or
			// none.
			openMethod!!.invoke(closeGuardInstance, closer)

			closeGuardInstance
		} catch (e: Exception) {
			null
		}
	}
	/**
	 * Returns true only when a guard was given and warnIfOpen ran without throwing.
	 */
	fun warnIfOpen(closeGuardInstance: Any?): Boolean {
		if (closeGuardInstance == null) return false
		try {
			warnIfOpenMethod!!.invoke(closeGuardInstance)
		} catch (e: Exception) {
			return false
		}
		return true
	}

	companion object {
		fun get(): CloseGuard {
			var getMethod: Method? = null
			var openMethod: Method? = null
			var warnIfOpenMethod: Method? = null
			try {
				val closeGuardClass = Class.forName("dalvik.system.CloseGuard")
				getMethod = closeGuardClass.getMethod("get")
				openMethod = closeGuardClass.getMethod("open", String::class.java)
				warnIfOpenMethod = closeGuardClass.getMethod("warnIfOpen")
			} catch (ignored: Exception) {
				// All three are cleared together, so a partial lookup leaves getMethod null and
				// the !! on openMethod in createAndOpen is never reached with a null.
				getMethod = null
				openMethod = null
				warnIfOpenMethod = null
			}
			return CloseGuard(getMethod, openMethod, warnIfOpenMethod)
		}
	}
}
