package app.net.platform

import java.util.logging.Handler
import java.util.logging.LogRecord
import okhttp3.internal.platform.android.AndroidLogHandler

object LogRecordHandler : Handler() {
	/**
	 * Records are forwarded at once, so close and flush have nothing to do.
	 */
	override fun close() { }

	override fun flush() { }

	override fun publish(record: LogRecord) {
		// Every record goes to okhttp's Android log handler, which maps its level and writes it to the
		// Android log (its own log call and level mapping are internal to okhttp).
		AndroidLogHandler.publish(record)
	}
}
