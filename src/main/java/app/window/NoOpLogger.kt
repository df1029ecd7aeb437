package app.window

import androidx.window.core.Logger

// Logger that discards every message
object NoOpLogger : Logger {
    override fun debug(tag: String, message: String) {}
}
