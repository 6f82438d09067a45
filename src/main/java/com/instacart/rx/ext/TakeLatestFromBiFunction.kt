package com.instacart.rx.ext

import io.reactivex.rxjava3.functions.BiFunction

/**
 * Combiner that ignores its first value and returns [latest].
 */
object TakeLatestFromBiFunction : BiFunction<Any, Any, Any> {
  /**
   * Used as a combiner that keeps only the second value.
   */
  override fun apply(value: Any, latest: Any): Any = latest
}
