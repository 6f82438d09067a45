package com.instacart.shopper.log

import com.instacart.shopper.log.legacy.Timber

/**
 * Logger that writes through the legacy [Timber] forest.
 */
class TimberLogger(enrichers: List<LogEnricher> = emptyList()) : Logger by LoggerImpl(enrichers) {
  /**
   * The companion is a Logger with no enrichers, callable as TimberLogger.d(...).
   */
  companion object : Logger by TimberLogger()

  /**
   * Replaces LoggerImpl's no-op tag so the tag reaches Timber.
   */
  override fun tag(tag: String?): Logger {
    Timber.tag(tag)
    return this
  }
}
