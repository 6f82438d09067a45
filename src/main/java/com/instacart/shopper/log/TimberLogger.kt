package com.instacart.shopper.log

import com.instacart.shopper.log.legacy.Timber

/**
 * Logger that writes through the legacy [Timber] forest.
 */
open class TimberLogger(enrichers: List<LogEnricher> = emptyList()) : Logger by LoggerImpl(enrichers) {
  /**
   * The companion is a TimberLogger with no enrichers, callable as TimberLogger.d(...), and
   * usable wherever a team's TimberLogger is expected.
   */
  companion object : TimberLogger()

  /**
   * Replaces LoggerImpl's no-op tag so the tag reaches Timber.
   */
  override fun tag(tag: String?): Logger {
    Timber.tag(tag)
    return this
  }
}
