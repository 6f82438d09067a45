package com.instacart.shopper.log

import com.instacart.shopper.analytics.SystemElapsedRealtimeClock

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/** Cache for roulette evaluation results. */
class CompositeTreeRouletteCache(
  val roulette: CompositeTreeRouletteImpl,
  val clock: SystemElapsedRealtimeClock
) {

/** Cached roulette value for background sanitization. */
  val cachedBackgroundSanitization: AtomicBoolean = AtomicBoolean(false)

  /** Timestamp of the last roulette evaluation. Starts expired so the first request evaluates. */
  val cacheTimestamp: AtomicLong = AtomicLong(-(CACHE_TTL_MS + 1))


/** Guards in-flight evaluation so only one caller evaluates at a time. */
  val backgroundSanitizationEvaluationInFlight: AtomicBoolean = AtomicBoolean(false)

  companion object {
    // Two minutes, 120000 ms; the initial timestamp of -120001 makes the first check exceed it.
    val CACHE_TTL_MS = TimeUnit.MINUTES.toMillis(2)
  }
}
