/*
 * Provides a logging facade in the android.util.Log style, with a tag, a message, an optional
 * throwable and an Int return, but it discards every argument. The short and overloaded names
 * forward to the longer methods, so every path ends in the same no-op.
 */
package app.util

import kotlin.jvm.JvmStatic

// Logging is disabled: every call does nothing and returns -1.
object DebugLog {
    @JvmStatic
    fun info(tag: String?, message: String): Int {
        return -1
    }

    @JvmStatic
    fun infoWithThrowable(tag: String?, message: String, tr: Throwable): Int {
        return -1
    }

    @JvmStatic
    fun debug(tag: String?, message: String): Int {
        return -1
    }

    @JvmStatic
    fun debugWithThrowable(tag: String?, message: String, tr: Throwable): Int {
        return -1
    }

    @JvmStatic
    fun error(tag: String?, message: String): Int {
        return -1
    }

    @JvmStatic
    fun errorWithThrowable(tag: String?, message: String, tr: Throwable): Int {
        return -1
    }

    /**
     * This overload lets Kotlin callers use the name error with a throwable as well; it forwards
     * to errorWithThrowable.
     */
    @JvmStatic
    fun error(tag: String?, message: String, tr: Throwable): Int = errorWithThrowable(tag, message, tr)

    // Short forms used by some callers; they do nothing either.
    @JvmStatic
    fun d(tag: String?, message: String): Int = debug(tag, message)

    @JvmStatic
    fun e(tag: String?, message: String, tr: Throwable): Int = errorWithThrowable(tag, message, tr)

    /**
     * w routes to the info variant, not to a warning one; both discard their input, so the result
     * is still -1.
     */
    @JvmStatic
    fun w(tag: String?, message: String, tr: Throwable): Int = infoWithThrowable(tag, message, tr)

    @JvmStatic
    fun log(tag: String?, message: String): Int = info(tag, message)

    @JvmStatic
    fun INFO(tag: String?, message: String): Int = info(tag, message)
}
