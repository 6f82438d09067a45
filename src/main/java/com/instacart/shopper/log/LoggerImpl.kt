package com.instacart.shopper.log

import com.instacart.shopper.log.legacy.Timber

/**
 * Runs each log through the [enrichers] in order and hands the result to [Timber].
 */
class LoggerImpl(private val enrichers: List<LogEnricher>) : Logger {

  override fun log(
      level: Logger.Level,
      e: Throwable?,
      message: String?,
      vararg attributes: LogAttribute,
  ) {
    var mutableLog: Log = Log(level, e, message, arrayOf(*attributes))
    // Each enricher receives the previous one's output, so list order decides attribute order.
    enrichers.forEach {
      mutableLog = it.enrich(mutableLog)
    }

    Timber.log(
        mutableLog.level.priority,
        mutableLog.throwable,
        mutableLog.message,
        *mutableLog.attributes,
    )
  }

  /**
   * Tags are ignored; the same instance is returned unchanged.
   */
  override fun tag(tag: String?): Logger {
    return this
  }
}
