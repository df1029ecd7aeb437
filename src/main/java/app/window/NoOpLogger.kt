package app.window

// Logger that discards every message
// (androidx.window's Logger interface is internal to it, so this object stands alone)
object NoOpLogger {
    fun debug(tag: String, message: String) {}
}
