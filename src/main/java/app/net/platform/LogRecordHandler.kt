package app.net.platform

import java.util.logging.Handler
import java.util.logging.LogRecord

object LogRecordHandler : Handler() {
	/**
	 * Records are forwarded at once, so close and flush have nothing to do.
	 */
	override fun close() { }

	override fun flush() { }

	override fun publish(record: LogRecord) {
		// Every record goes to LogSink, with its level mapped by LogLevelMapper.
		LogSink.instance.log(
			record.loggerName,
			LogLevelMapper.toLevel(record),
			record.message,
			record.thrown
		)
	}
}
